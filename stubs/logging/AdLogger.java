// Stand-in for the Mobile Ads SDK's client logger: writes to the Android log.
package logging;

import android.util.Log;

public final class AdLogger {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void logMessage(String message) {
        Log.w("Ads", message);
    }

    public static void reportException(Throwable e) {
        Log.w("Ads", "#007 Could not call remote method.", e);
    }

    public static void logException(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
