/*
 * Runs a one-second countdown for the timer service and keeps a notification updated with the
 * remaining time. When time runs out, it removes the service from the foreground, stops it, starts
 * the alarm player service and posts an alarm notification with a STOP action. The service
 * supplies the context and its lazily provided NotificationManager. The PendingIntent given at
 * construction is attached to each running notification.
 */
package app.timer;

import channels.NotificationChannelHelper;

import kotlin.Lazy;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;

import com.velvanex.xtop.R;
import com.velvanex.xtop.StopTimerNotificationReceiver;
import com.velvanex.xtop.common.notifications.services.TimerAlarmPlayerService;
import com.velvanex.xtop.common.notifications.services.TimerForegroundService;

import androidx.core.app.NotificationCompat;

import app.ui.main.TimeFormatUtil;

/**
 * Callbacks begin only after the caller invokes start(), inherited from CountDownTimer.
 */
public final class TimerNotificationCountdown extends CountDownTimer {
    public final PendingIntent intent;
    public final TimerForegroundService service;

    public TimerNotificationCountdown(long millisInFuture, TimerForegroundService timerForegroundService, PendingIntent pendingIntent) {
        // The 1000 ms interval makes onTick fire about once a second until millisInFuture has
        // elapsed.
        super(millisInFuture, 1000L);
        this.service = timerForegroundService;
        this.intent = pendingIntent;
    }

    @Override
    public final void onFinish() {
        Lazy notificationManagerProvider;
        PendingIntent broadcast;
        TimerForegroundService timerForegroundService = this.service;
        // Flag 1 removes the running notification together with foreground status before the
        // service stops itself.
        timerForegroundService.stopForeground(1);
        timerForegroundService.stopSelf();
        // Alarm playback is started from the service context; the countdown keeps using that
        // stopped service below as the context for its notification calls.
        timerForegroundService.startService(new Intent(timerForegroundService, TimerAlarmPlayerService.class));
        Intent intent = new Intent(timerForegroundService, StopTimerNotificationReceiver.class);
        notificationManagerProvider = timerForegroundService.notificationManager;
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
        broadcast = PendingIntent.getBroadcast(timerForegroundService, 0, intent, 201326592);
        // Notification channels exist only from API 26, so older versions skip channel setup and
        // ignore the channel id passed to the builder.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = NotificationChannelHelper.newChannel();
            NotificationChannelHelper.setupChannel(channel);
            NotificationManager notificationManager = (NotificationManager) notificationManagerProvider.getValue();
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder notificationBuilderCompat = new NotificationCompat.Builder(timerForegroundService, "xtop_timer_ended_channel");
        notificationBuilderCompat.setContentTitle("Timer Ended");
        notificationBuilderCompat.setContentText("Your timer has ended.");
        notificationBuilderCompat.setSmallIcon(R.drawable.xtop_skull);
        notificationBuilderCompat.addAction(R.drawable.xtop_skull, "STOP", broadcast);
        // Priority 1 is high. The vibrate pattern below waits 0 ms, vibrates 1000, pauses 1000,
        // vibrates 1000 and pauses 1000.
        notificationBuilderCompat.setPriority(1);
        notificationBuilderCompat.setVibrate(new long[]{0L, 1000L, 1000L, 1000L, 1000L});
        notificationBuilderCompat.setCategory("alarm");
        notificationBuilderCompat.setDefaults(2);
        Notification builtNotification = notificationBuilderCompat.build();
        NotificationManager notificationManager2 = (NotificationManager) notificationManagerProvider.getValue();
        // Id 2 differs from the running notification's id 1, so the alarm is posted beside it
        // rather than replacing it.
        notificationManager2.notify(2, builtNotification);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Lazy notificationManagerProvider;
        TimerForegroundService timerForegroundService = this.service;
        NotificationCompat.Builder notificationBuilderCompat = new NotificationCompat.Builder(timerForegroundService, "xtop_timer_running_channel");
        notificationBuilderCompat.setContentTitle("Timer Running");
        notificationBuilderCompat.setContentText("Your timer is running in the background. Time remaining: " + TimeFormatUtil.format(false, millisUntilFinished) + '.');
        notificationBuilderCompat.setSmallIcon(R.drawable.xtop_skull);
        notificationBuilderCompat.setContentIntent(this.intent);
        // Low priority keeps the per-second updates unobtrusive.
        notificationBuilderCompat.setPriority(-1);
        Notification notification = notificationBuilderCompat.build();
        int state = TimerForegroundService.state;
        notificationManagerProvider = timerForegroundService.notificationManager;
        NotificationManager notificationManager = (NotificationManager) notificationManagerProvider.getValue();
        // Reusing id 1 on every tick replaces the previous notification, so only the latest
        // remaining time is shown.
        notificationManager.notify(1, notification);
    }
}
