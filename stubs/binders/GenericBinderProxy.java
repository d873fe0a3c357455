// Stand-in for the Mobile Ads SDK's generic binder proxy (a remote interface behind an IBinder).
package binders;

import android.os.IBinder;

public class GenericBinderProxy implements MuteReasonBinder {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public GenericBinderProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }
}
