/*
 * Runs the stopwatch through its button bar in a real activity, moves time with Robolectric's
 * main-looper clock and reads the display digit by digit. Each test first stores the button_mode
 * setting, so the activity builds the button bar. Advancing the looper runs the stopwatch's
 * scheduled updates. Because the model package is instrumented, the elapsed time it computes
 * follows that same clock. Laps are checked both in the laps controller and in the stored
 * preferences. Recreates and relaunches show that running time, paused time and laps outlive one
 * activity instance.
 */
package stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.velvanex.xtop.MainActivity;
import com.velvanex.xtop.NumberView;
import com.velvanex.xtop.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stopwatchbar.StopwatchButtonsBarViewMvc;

/** The model package is instrumented so that its System.currentTimeMillis follows Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"model"})
public class StopwatchButtonsTest {

    private static int digit(MainActivity activity, int id) {
        // Reads one digit view of the main clock by its resource id; a view that is not a
        // NumberView fails with a ClassCastException.
        return ((NumberView) activity.mainClockView.findView(id)).getNumber();
    }

    /** The clock as mm:ss.hh digits. */
    private static String shown(MainActivity activity) {
        return "" + digit(activity, 2131231114) + digit(activity, 2131231115) + ":"
                + digit(activity, 2131231117) + digit(activity, 2131231118) + "."
                + digit(activity, 2131231106) + digit(activity, 2131231107);
    }

    private static void useButtonMode() {
        // commit writes synchronously, so the setting is stored before the activity is built and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.example.xtop.settings", 0).edit().putBoolean("button_mode", true).commit();
    }

    private static void advance(long millis) {
        // Advances Robolectric's clock by millis and runs every main-looper task that falls due in
        // that span, which is what updates the display.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void startPauseResumeLapResetByButtons() {
        Context context = RuntimeEnvironment.getApplication();
        useButtonMode();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StopwatchButtonsBarViewMvc bar = activity.stopwatchButtonsBarMvc;
        assertEquals("00:00.00", shown(activity));

        bar.startPauseButton.performClick();
        assertTrue(activity.stopwatchState.isRunning());
        advance(2345);
        // 2345 ms is compared only up to the tenths digit, "00:02.3", leaving the hundredths digit
        // unchecked.
        assertEquals("00:02.3", shown(activity).substring(0, 7));

        bar.lapButton.performClick();
        assertEquals(1, activity.lapsBarController.laps.size());
        // The lap must appear both in the controller's list and in its adapter.
        assertEquals(1, activity.lapsBarController.lapsAdapter.getItemCount());

        bar.startPauseButton.performClick();
        assertFalse(activity.stopwatchState.isRunning());
        String paused = shown(activity);
        advance(5000);
        // While paused, 5 s of clock time leave every digit unchanged.
        assertEquals(paused, shown(activity));

        bar.startPauseButton.performClick();
        advance(61000);
        // Resuming from 2.345 s and running another 61 s gives 63.345 s, shown as 01:03.
        assertEquals("01:03", shown(activity).substring(0, 5));
        bar.lapButton.performClick();
        assertEquals(2, activity.lapsBarController.laps.size());
        String stored = context.getSharedPreferences("com.example.lapwatch.preferences", 0).getString("laps", null);
        // The stored array opens with a value beginning 23, which fits the first lap at 2345 ms
        // rather than the second at 63345 ms or its 61000 ms split.
        assertTrue(stored, stored.startsWith("[23"));

        // A new launch brings the stored laps back.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A separately launched activity reads back the two stored laps.
        assertEquals(2, second.lapsBarController.laps.size());

        bar.startPauseButton.performClick();
        bar.resetButton.performClick();
        assertEquals("00:00.00", shown(activity));
        // Reset from the paused state zeroes the display but keeps both laps.
        assertEquals(2, activity.lapsBarController.laps.size());
        bar.startPauseButton.performClick();
        // Laps are cleared only when the stopwatch is started again from zero.
        assertEquals(0, activity.lapsBarController.laps.size());
    }

    @Test
    public void stopwatchKeepsItsTimeThroughRecreateAndRelaunch() {
        useButtonMode();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().stopwatchButtonsBarMvc.startPauseButton.performClick();
        advance(4000);

        // recreate() destroys and rebuilds the activity as on a configuration change; 4 s before
        // it plus 1 s after gives 00:05, so the stopwatch kept running across it.
        controller.recreate();
        MainActivity activity = controller.get();
        advance(1000);
        assertEquals("00:05", shown(activity).substring(0, 5));
        // An enabled lap button shows that the rebuilt bar knows the stopwatch is running.
        assertTrue(activity.stopwatchButtonsBarMvc.lapButton.isEnabled());

        activity.stopwatchButtonsBarMvc.startPauseButton.performClick();
        String paused = shown(activity);
        MainActivity relaunched = Robolectric.buildActivity(MainActivity.class).setup().get();
        advance(3000);
        // The paused time is kept, so a fresh launch shows the same digits even after 3 more
        // seconds, and its reset button is enabled.
        assertEquals(paused, shown(relaunched));
        assertTrue(relaunched.stopwatchButtonsBarMvc.resetButton.isEnabled());
    }

    @Test
    public void lapsBarShowsWithTheFirstLapAndHidesOnceCleared() {
        useButtonMode();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StopwatchButtonsBarViewMvc bar = activity.stopwatchButtonsBarMvc;
        View lapsBar = activity.findViewById(R.id.laps_bar_container);
        // The laps bar stays hidden until the first lap exists.
        assertEquals(View.GONE, lapsBar.getVisibility());

        bar.startPauseButton.performClick();
        bar.lapButton.performClick();
        advance(100);
        // Once 100 ms of looper tasks have run, the bar is visible and its list has laid out one
        // row for the single lap.
        assertEquals(View.VISIBLE, lapsBar.getVisibility());
        assertEquals(1, activity.lapsBarController.holder.recyclerView.getChildCount());

        bar.startPauseButton.performClick();
        bar.resetButton.performClick();
        bar.startPauseButton.performClick();
        // Starting again from zero clears the laps, and with no laps the bar is hidden again.
        assertEquals(View.GONE, lapsBar.getVisibility());
    }
}
