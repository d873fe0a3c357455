// Stand-in for the Mobile Ads SDK's INativeAdImage proxy.
package nativeads;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.G_2;

public final class ImageBinderProxy extends G_2 implements ImageBinder {
    public ImageBinderProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }
}
