/*
 * Runs the countdown timer end to end in the main activity under Robolectric, with button mode and
 * the timer clock type stored first. Time moves forward by idling the main looper for given spans,
 * and the instrumented packages make their wall-clock reads follow it. Along the way it checks the
 * start and stop intents of the foreground service and the saved timer data. It also checks the
 * running and ended notifications, the alarm service and the done state, and that a new activity
 * picks up a timer that is still running.
 */
package app.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velvanex.xtop.MainActivity;
import com.velvanex.xtop.NumberView;
import com.velvanex.xtop.StopTimerNotificationReceiver;
import com.velvanex.xtop.common.notifications.services.TimerAlarmPlayerService;
import com.velvanex.xtop.common.notifications.services.TimerForegroundService;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import presets.TimerPreset;
import timerbar.TimerButtonBarViewMvc;
import timermodel.TimerData;

/** model and app.timer.ui are instrumented so that System.currentTimeMillis follows Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"model", "app.timer.ui"})
public class TimerFlowTest {

    // Reads the digit that one NumberView of the main clock shows, looked up by id.
    private static int digit(MainActivity activity, int id) {
        return ((NumberView) activity.mainClockView.findView(id)).getNumber();
    }

    /** The clock as mm:ss. */
    private static String shown(MainActivity activity) {
        return "" + digit(activity, 2131231114) + digit(activity, 2131231115) + ":"
                + digit(activity, 2131231117) + digit(activity, 2131231118);
    }

    /** The shown time in whole seconds; UI work moves Robolectric's clock a little, so checks allow a second. */
    private static void assertShowsAbout(int expectedSeconds, MainActivity activity) {
        int seconds = (digit(activity, 2131231114) * 10 + digit(activity, 2131231115)) * 60
                + digit(activity, 2131231117) * 10 + digit(activity, 2131231118);
        // For example, a shown 01:19 gives 79 seconds, which is within one of 80.
        assertTrue("shown " + shown(activity), Math.abs(seconds - expectedSeconds) <= 1);
    }

    private static void advance(long millis) {
        // Idling for a span both moves Robolectric's clock forward and runs the tasks that fall
        // due within it.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void runsDownToDoneWithServiceNotificationAndAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        // Both preferences are written before the activity is built, so it starts in button mode
        // showing the timer.
        app.getSharedPreferences("com.example.xtop.preferences", 0).edit()
                .putBoolean("button_mode", true).putString("clock_type", "timer").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TimerButtonBarViewMvc bar = activity.timerButtonBarMvc;
        // A preset of 90 shows as 01:30, so its value is in seconds.
        activity.timerRunner.applied(new TimerPreset(null, 90L));
        assertEquals("01:30", shown(activity));

        bar.startPauseButton.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TimerForegroundService.class.getName(), started.getComponent().getClassName());
        // Starting the timer starts the foreground service with the remaining time in
        // milliseconds, 90 × 1,000.
        assertEquals(90000L, started.getLongExtra("timeValue", -1L));
        advance(10000);
        // 10 s after the start, 80 s remain.
        assertShowsAbout(80, activity);

        bar.startPauseButton.performClick();
        // Pausing stops the foreground service.
        assertEquals(TimerForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        String paused = shown(activity);
        assertShowsAbout(80, activity);
        advance(5000);
        // 5 s later the display hasn't changed, since paused time isn't counted.
        assertEquals(paused, shown(activity));
        TimerData saved = (TimerData) new json.JsonSerializer().fromJson(TimerData.class,
                app.getSharedPreferences("XTOP", 0).getString("timer_data", null));
        // The pause is saved under timer_data as JSON with a pause time set.
        assertNotNull(saved.pauseTime);

        // The foreground service counts down in its notification.
        bar.startPauseButton.performClick();
        Intent resumed = shadowOf(app).getNextStartedService();
        // On resume the service is given about 80 s, allowing less than a second of drift.
        assertTrue(Math.abs(80000L - resumed.getLongExtra("timeValue", -1L)) < 1000L);
        // Robolectric doesn't run a started service by itself, so the service is built from the
        // resume intent, and create and startCommand begin its countdown.
        TimerForegroundService service = Robolectric.buildService(TimerForegroundService.class, resumed).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        advance(3000);
        // Notifications are looked up by id: 1 for the running one and 2 once the timer has ended.
        Notification running = shadowOf(manager).getNotification(1);
        assertEquals("Timer Running", running.extras.getString(Notification.EXTRA_TITLE));

        advance(80000);
        // 80 s more passes the end, so the bar shows only the done button.
        assertEquals(View.VISIBLE, bar.doneButton.getVisibility());
        assertEquals(View.GONE, bar.startPauseButton.getVisibility());
        assertEquals(View.GONE, bar.resetButton.getVisibility());
        Notification ended = shadowOf(manager).getNotification(2);
        assertEquals("Timer Ended", ended.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("STOP", ended.actions[0].title.toString());
        // The alarm player is started from the service, so it is read from the service's shadow
        // rather than the application's.
        assertEquals(TimerAlarmPlayerService.class.getName(), shadowOf(service).getNextStartedService().getComponent().getClassName());

        // An empty intent is enough for the receiver, which stops the alarm service.
        new StopTimerNotificationReceiver().onReceive(app, new Intent());
        assertEquals(TimerAlarmPlayerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        bar.doneButton.performClick();
        // Done brings the display back to the preset's 01:30 and leaves the timer stopped.
        assertEquals("01:30", shown(activity));
        assertFalse(activity.timerState.isRunning());
    }

    @Test
    public void relaunchRestoresARunningTimer() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.example.xtop.preferences", 0).edit()
                .putBoolean("button_mode", true).putString("clock_type", "timer").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.timerRunner.applied(new TimerPreset(null, 90L));
        activity.timerButtonBarMvc.startPauseButton.performClick();
        // 30 s of the 90 run out, leaving 60.
        advance(30000);

        // A second activity is built on the same saved state and finds the timer still running.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(again.timerState.isRunning());
        advance(1000);
        // One more second passes, so about 59 s remain.
        assertShowsAbout(59, again);
    }
}
