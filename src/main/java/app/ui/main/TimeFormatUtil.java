/*
 * Splits the absolute duration into whole hours, minutes and seconds, and drops anything below the
 * smallest unit shown. A negative input gets a leading minus sign.
 */
package app.ui.main;

import java.util.Locale;

/**
 * Formats a duration as m:ss or h:mm:ss, with ".hh" hundredths when withHundredths is set.
 */
public final class TimeFormatUtil {
    private TimeFormatUtil() {
    }

    public static String format(boolean withHundredths, long millis) {
        String sign = millis < 0 ? "-" : "";
        long abs = Math.abs(millis);
        long hours = abs / 3600000L;
        long minutes = (abs / 60000L) % 60;
        long seconds = (abs / 1000L) % 60;
        // For example, 3723456 ms gives 1:02:03, or 1:02:03.45 with hundredths. Under an hour both
        // fields are padded, so 65430 ms gives 01:05.
        String text = hours > 0
                ? String.format(Locale.US, "%s%d:%02d:%02d", sign, hours, minutes, seconds)
                : String.format(Locale.US, "%s%02d:%02d", sign, minutes, seconds);
        if (withHundredths) {
            text += String.format(Locale.US, ".%02d", (abs / 10L) % 100);
        }
        return text;
    }
}
