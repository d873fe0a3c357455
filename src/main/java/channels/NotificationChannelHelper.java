/*
 * Builds and sets up the high-importance channel for the timer-ended alert. NotificationChannel
 * exists from API 26, so callers must check the version first.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel of the "Timer Ended" alert (API 26 and later).
 */
public final class NotificationChannelHelper {
    public static final String ENDED_CHANNEL_ID = "xtop_timer_ended_channel";

    private NotificationChannelHelper() {
    }

    public static NotificationChannel newChannel() {
        return new NotificationChannel(ENDED_CHANNEL_ID, "Timer Ended", NotificationManager.IMPORTANCE_HIGH);
    }

    /** The alert vibrates and shows on the lock screen. */
    public static void setupChannel(NotificationChannel channel) {
        // Must run before the channel is registered, because the system keeps a channel's
        // vibration and visibility once it has been created.
        channel.setDescription("Alerts when a timer reaches zero.");
        channel.enableVibration(true);
        // The pattern starts at once, then vibrates 1 s, pauses 1 s, vibrates 1 s and pauses 1 s.
        channel.setVibrationPattern(new long[]{0L, 1000L, 1000L, 1000L, 1000L});
        channel.setLockscreenVisibility(1);
    }
}
