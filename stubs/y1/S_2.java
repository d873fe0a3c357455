// Stand-in for the measurement SDK's persisted-config store: its SharedPreferences, its service
// (l) and its log (b().q).
package y1;

import android.content.SharedPreferences;
import android.util.Log;

public final class S_2 {
    public final SharedPreferences preferences;
    public final i0_2 l;
    private final Logs logs = new Logs();

    public S_2(SharedPreferences preferences, i0_2 service) {
        this.preferences = preferences;
        this.l = service;
    }

    public SharedPreferences v() {
        return preferences;
    }

    public Logs b() {
        return logs;
    }

    public static final class Logs {
        public final Channel q = new Channel();
    }

    public static final class Channel {
        public void f(Object value, String message) {
            Log.w("Measurement", message + ": " + value);
        }

        public void g(String message) {
            Log.w("Measurement", message);
        }
    }
}
