/*
 * A started, unbound service that keeps the countdown running outside the activity. Each start
 * command replaces any running countdown, posts the running notification and enters the
 * foreground. It then hands the remaining time, the service and the open-app intent to a new
 * TimerNotificationCountdown. The static state shows whether a countdown runs, and onDestroy
 * cancels the countdown and resets state.
 */
package com.velvanex.xtop.common.notifications.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.velvanex.xtop.MainActivity;
import com.velvanex.xtop.R;

import app.timer.TimerNotificationCountdown;
import app.ui.main.TimeFormatUtil;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Runs in the foreground while the timer counts down: started with the remaining time in
 * "timeValue", it shows the "Timer Running" notification (id 1) and lets a
 * TimerNotificationCountdown update it every second until zero.
 */
public final class TimerForegroundService extends Service {
    /** 1 while a countdown runs, else 0. */
    public static int state;

    /**
     * Looked up on first use, because the service's base context is not attached yet while its
     * fields are initialised.
     */
    public final Lazy notificationManager =
            LazyKt.lazy((Function0<Object>) () -> getSystemService(NOTIFICATION_SERVICE));
    public TimerNotificationCountdown countdown;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra gives 0, which the notification shows as 00:00.
        long timeValue = intent != null ? intent.getLongExtra("timeValue", 0L) : 0L;
        // Cancelling first means a second start with a new time replaces the old countdown instead
        // of leaving two running.
        if (countdown != null) {
            countdown.cancel();
        }
        // Channels exist from API 26. Creating one that already exists is allowed, so this runs on
        // every start.
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) notificationManager.getValue()).createNotificationChannel(
                    new NotificationChannel("xtop_timer_running_channel", "Timer Running", NotificationManager.IMPORTANCE_LOW));
        }
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT; a tap on the notification opens the app.
        PendingIntent openApp = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 201326592);
        // With timeValue 125000 the text ends "Time remaining: 02:05."; no hundredths are shown.
        Notification notification = new NotificationCompat.Builder(this, "xtop_timer_running_channel")
                .setContentTitle("Timer Running")
                .setContentText("Your timer is running in the background. Time remaining: " + TimeFormatUtil.format(false, timeValue) + '.')
                .setSmallIcon(R.drawable.xtop_skull)
                .setContentIntent(openApp)
                .setPriority(-1)
                .build();
        // A started foreground service has to call startForeground soon after it starts, or the
        // system stops it.
        startForeground(1, notification);
        // Set only after startForeground has returned; onDestroy sets it back to 0.
        state = 1;
        countdown = new TimerNotificationCountdown(timeValue, this, openApp);
        countdown.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The null check covers a service destroyed before any start command made a countdown.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        state = 0;
        super.onDestroy();
    }
}
