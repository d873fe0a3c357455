// Stand-in for the Mobile Ads SDK's IUnifiedNativeAd proxy.
package nativeads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.BaseProxy;

public final class NativeAdBinder extends BaseProxy {
    public NativeAdBinder(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
    }

    public ImageBinder getIcon() throws RemoteException {
        Parcel reply = transactAndReadException(obtainAndWriteInterfaceToken(), 5);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new ImageBinderProxy(binder);
    }

    public IBinder getMediaBinder() throws RemoteException {
        Parcel reply = transactAndReadException(obtainAndWriteInterfaceToken(), 31);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }
}
