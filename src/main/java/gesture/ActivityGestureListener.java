/*
 * A single type covers three behaviours, and each method is meant only for the kind stated on it.
 * presetStore reads from a container, buildText renders a lap list as comma-separated text, and
 * format turns milliseconds into clock text used by buildText.
 */
package gesture;

import java.util.Locale;

import app.billing.NoAdsBuyer;
import app.ui.main.LapList;
import app.ui.main.LapTime;
import presets.TimerPresetStore;

/**
 * One class for three uses, told apart by kind: 5 is MainActivity's gesture listener (target is
 * the activity), 14 is a controller composition root over the activity's NoAdsBuyer container
 * (target), 4 turns a LapList (target) into shareable text.
 */
public final class ActivityGestureListener {
    public final int kind;
    public final Object target;

    public ActivityGestureListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 14: the timer preset store of the activity's container. */
    public final TimerPresetStore presetStore() {
        // The cast fails unless target is a NoAdsBuyer.
        return ((NoAdsBuyer) this.target).getPresetStore();
    }

    /** Kind 4: one line per lap, "number,lap time,total time", under a header line. */
    public final String buildText() {
        StringBuilder text = new StringBuilder("Lap,Lap time,Total time\n");
        // Lap numbers start at 1 and follow the iteration order of the list. An empty list yields
        // only the header line.
        int number = 1;
        for (Object lap : (LapList) this.target) {
            LapTime lapTime = (LapTime) lap;
            text.append(number++).append(',').append(format(lapTime.endMillis)).append(',')
                    .append(format(lapTime.startMillis)).append('\n');
        }
        return text.toString();
    }

    /** 83456 ms gives "01:23.45"; an hour or more adds the hours in front. */
    public static String format(long millis) {
        // Each unit is truncated, never rounded. 3723450 ms gives hours 1, minutes 2, seconds 3,
        // hundredths 45, so "1:02:03.45".
        long hours = millis / 3600000L;
        long minutes = millis / 60000L % 60L;
        long seconds = millis / 1000L % 60L;
        long hundredths = millis / 10L % 100L;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII on every device. Hours are not padded, so 10 hours
            // prints as "10:00:00.00".
            return String.format(Locale.US, "%d:%02d:%02d.%02d", hours, minutes, seconds, hundredths);
        }
        return String.format(Locale.US, "%02d:%02d.%02d", minutes, seconds, hundredths);
    }
}
