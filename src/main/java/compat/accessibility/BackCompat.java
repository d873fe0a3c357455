/*
 * Static helpers that cast an object to OnBackInvokedCallback and register a callback on a
 * dispatcher at PRIORITY_OVERLAY, which runs before default-priority callbacks.
 */
package compat.accessibility;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCompat {
    public static OnBackInvokedCallback toOnBackInvokedCallback(
            Object callbackObj
    ) {
        return (OnBackInvokedCallback) callbackObj;
    }

    public static void registerCallback(
            OnBackInvokedDispatcher dispatcher,
            OnBackInvokedCallback callback
    ) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
