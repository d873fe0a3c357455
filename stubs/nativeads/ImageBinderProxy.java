// Stand-in for the Mobile Ads SDK's INativeAdImage proxy.
package nativeads;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.BaseProxy;

public final class ImageBinderProxy extends BaseProxy implements ImageBinder {
    public ImageBinderProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }
}
