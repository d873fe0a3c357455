/*
 * A started, unbound service that owns one Ringtone for the timer-ended alarm. The first start
 * command picks the sound and plays it, later ones leave it playing, and onDestroy stops it.
 */
package com.velvanex.xtop.common.notifications.services;

import android.app.Service;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

/**
 * Plays the alarm sound, looping, from its start until it is stopped.
 */
public final class TimerAlarmPlayerService extends Service {
    public Ringtone ringtone;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start plays, so repeated starts while it rings still give a single sound.
        if (ringtone == null) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if (uri == null) {
                // Falls back to the default notification sound when no default alarm sound is set.
                uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            ringtone = RingtoneManager.getRingtone(this, uri);
            if (ringtone != null) {
                // setLooping exists from API 28; on older versions the sound plays once.
                if (Build.VERSION.SDK_INT >= 28) {
                    ringtone.setLooping(true);
                }
                ringtone.play();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (ringtone != null) {
            // Cleared so that a later start on the same instance creates a new ringtone.
            ringtone.stop();
            ringtone = null;
        }
        super.onDestroy();
    }
}
