// Stand-in for the Mobile Ads SDK's logger (zzm): writes to the Android log.
package ads;

import android.util.Log;

public final class Logger {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
