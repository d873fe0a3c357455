// Stand-in for the measurement SDK's persisted-config store: its SharedPreferences, its service and its
// warning log (log().warn).
package measurement;

import android.content.SharedPreferences;
import android.util.Log;

public final class PersistedConfig {
    public final SharedPreferences preferences;
    public final MeasurementService service;
    private final Logs logs = new Logs();

    public PersistedConfig(SharedPreferences preferences, MeasurementService service) {
        this.preferences = preferences;
        this.service = service;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public Logs log() {
        return logs;
    }

    public static final class Logs {
        public final Channel warn = new Channel();
    }

    public static final class Channel {
        public void log(Object value, String message) {
            Log.w("Measurement", message + ": " + value);
        }

        public void log(String message) {
            Log.w("Measurement", message);
        }
    }
}
