/*
 * Contract for turning an IBinder into an object the caller can use.
 */
package app.ads2;

import android.os.IBinder;

public interface BinderAdapter {

    Object fromBinder(IBinder binder);
}
