/*
 * Stopping each service runs its onDestroy. The alarm player stops its ringtone, and the
 * foreground service cancels its countdown and sets its state back to 0. Stopping a service that
 * is not running has no effect, so the receiver works whichever services are still running.
 */
package com.velvanex.xtop;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvanex.xtop.common.notifications.services.TimerAlarmPlayerService;
import com.velvanex.xtop.common.notifications.services.TimerForegroundService;

/**
 * The STOP action of the "Timer Ended" notification: stops the alarm and the timer service and
 * removes the notification (id 2).
 */
public final class StopTimerNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.stopService(new Intent(context, TimerAlarmPlayerService.class));
        context.stopService(new Intent(context, TimerForegroundService.class));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(2);
    }
}
