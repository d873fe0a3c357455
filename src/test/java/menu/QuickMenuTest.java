/*
 * Checks the quick menu of MainActivity: each item's effect on the view model, stored preferences,
 * window flags and visible buttons. It also covers closing by an outside touch, orientation turns,
 * the seconds progress strip and the guideline offset for each clock format. Helpers either click
 * views directly (tap) or send real touch events through the activity (touch). Both then idle the
 * looper so posted work runs before the checks.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvanex.xtop.MainActivity;
import com.velvanex.xtop.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** model is instrumented so that its System.currentTimeMillis follows Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"model"})
public class QuickMenuTest {

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the menu with its button and taps the item. */
    private static void tap(MainActivity activity, int item) {
        activity.findViewById(R.id.quick_menu_button).performClick();
        assertTrue(activity.quickMenu.isOpen());
        activity.findViewById(item).performClick();
        // Runs any work the click posted, so its effects are visible to the caller's checks.
        ShadowLooper.idleMainLooper();
    }

    private static boolean visible(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void timerItemSwitchesModesAndStoresTheClockType() {
        MainActivity activity = launch();
        tap(activity, R.id.quick_menu_timer);
        assertEquals("timer", activity.mainViewModel.clockType.getValue());
        assertEquals("timer", activity.preferences.getString("clock_type", null));
        // The tap closed the menu, and in timer mode the laps item is hidden.
        assertFalse(activity.quickMenu.isOpen() || visible(activity, R.id.quick_menu_laps_window));
        // The same item switches back, storing "stopwatch" and showing the laps item again.
        tap(activity, R.id.quick_menu_timer);
        assertEquals("stopwatch", activity.preferences.getString("clock_type", null));
        assertTrue(visible(activity, R.id.quick_menu_laps_window));
    }

    @Test
    public void fullScreenAndBack() {
        MainActivity activity = launch();
        tap(activity, R.id.full_screen_button);
        assertEquals(Boolean.TRUE, activity.mainViewModel.fullScreen.getValue());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The enter and exit buttons swap visibility, so only one of them is shown at a time.
        assertTrue(!visible(activity, R.id.full_screen_button) && visible(activity, R.id.exit_full_screen_button));
        tap(activity, R.id.exit_full_screen_button);
        assertEquals(Boolean.FALSE, activity.mainViewModel.fullScreen.getValue());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue(visible(activity, R.id.full_screen_button) && !visible(activity, R.id.exit_full_screen_button));
    }

    @Test
    public void lapsAndSettingsItemsOpenTheirWindows() {
        MainActivity activity = launch();
        tap(activity, R.id.quick_menu_laps_window);
        assertTrue(visible(activity, R.id.laps_window_container));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LapsWindow"));
        assertEquals(Boolean.TRUE, activity.mainViewModel.windowOpen.getValue());
        // Opening settings hides the laps window, so only one window is visible.
        tap(activity, R.id.quick_menu_settings);
        assertTrue(visible(activity, R.id.settings_window_container));
        assertFalse(visible(activity, R.id.laps_window_container));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SettingsWindow"));
    }

    /** A tap near the top left corner of the view, given 100 ms. */
    private static void touch(MainActivity activity, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        long t = SystemClock.uptimeMillis();
        // Touching 5 px in from the top-left corner keeps the point inside the view rather than on
        // its edge.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void touchOutsideClosesTheMenuAndOrientationTurns() {
        MainActivity activity = launch();
        View button = activity.findViewById(R.id.quick_menu_button);
        touch(activity, button);
        assertTrue(activity.quickMenu.isOpen());
        touch(activity, activity.findViewById(R.id.bottom_container));
        assertFalse(activity.quickMenu.isOpen());
        touch(activity, button);
        touch(activity, button); // the button closes it too
        assertFalse(activity.quickMenu.isOpen());
        tap(activity, R.id.orientation_button); // portrait turns to landscape
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The new qualifiers apply to the activity launched next, which starts in landscape.
        RuntimeEnvironment.setQualifiers("+land"); // and back
        MainActivity landscape = launch();
        tap(landscape, R.id.orientation_button);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, landscape.getRequestedOrientation());
    }

    /** Second s of the minute lights bar s-1, dims the bars below and leaves the rest faint. */
    @Test
    public void progressStripFollowsTheSeconds() {
        MainActivity activity = launch();
        ViewGroup strip = activity.findViewById(R.id.progress_bar_container);
        assertEquals(59, strip.getChildCount());
        // Starts the stopwatch and lets 5.2 s pass. Second 5 lights bar 4, which matches the first
        // case, where -1 means the running clock is used as it is.
        activity.stopwatchButtonsBarMvc.startPauseButton.performClick();
        ShadowLooper.idleMainLooper(5200, TimeUnit.MILLISECONDS);
        // Each case gives a stopped time in ms and the lit bar. 125400 ms is second 5 of its
        // minute, so bar 4; 59999 ms is second 59, so bar 58; 0 and 60000 ms are second 0, so -1
        // and no bar is lit.
        long[][] cases = {{-1, 4}, {0, -1}, {125_400, 4}, {59_999, 58}, {60_000, -1}};
        for (long[] c : cases) {
            if (c[0] >= 0) { // a clock stopped at c[0] ms
                activity.stopwatchState.reset();
                activity.stopwatchState.start(0L);
                // Resetting, starting at 0 and pausing at c[0] leaves the clock stopped with
                // exactly c[0] ms elapsed.
                activity.stopwatchState.pause(c[0]);
                // A paused clock has no ticks, so the strip is refreshed by hand.
                activity.progressBarController.updateProgressBars();
            }
            for (int i = 0; i < 59; i++) {
                // With a lit index of -1 every bar lies above it and stays at 0.1.
                float expected = i == c[1] ? 1.0f : i < c[1] ? 0.6f : 0.1f;
                assertEquals(c[0] + " bar " + i, expected, strip.getChildAt(i).getAlpha(), 0f);
            }
        }
    }

    /** The guideline's offset, after the laps bar is shown when laps is true. */
    private static int guide(MainActivity activity, boolean laps) {
        // Passing false keeps the bar's current visibility rather than hiding it, so a bar shown
        // earlier stays shown.
        activity.lapsBarContainer.setVisibility(laps ? View.VISIBLE : activity.lapsBarContainer.getVisibility());
        activity.updateGuideline();
        return ((ConstraintLayout.LayoutParams) activity.findViewById(R.id.guideline).getLayoutParams()).guideBegin;
    }

    private static MainActivity withClock(String format) {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.example.xtop.settings", Context.MODE_PRIVATE)
                .edit().putString("current_number_format", format).commit();
        return launch();
    }

    @Test
    public void guidelineCases() {
        MainActivity activity = withClock("big_minute");
        float density = activity.getResources().getDisplayMetrics().density;
        // 80 dp rounded to whole pixels, so at density 2 it is 160.
        int portrait = (int) (80 * density + 0.5f);
        assertEquals(0, guide(activity, false));
        // With the big_minute format the offset is 0 until the laps bar shows.
        assertEquals(portrait, guide(activity, true));
        activity.mainViewModel.windowOpen.setValue(true); // an open window hides the laps bar
        // The bar is still visible from the previous call, so the open window alone brings the
        // offset back to 0.
        assertEquals(0, guide(activity, false));
        activity.mainViewModel.windowOpen.setValue(false);
        activity.switchMainClock();
        assertEquals(portrait, guide(activity, false)); // timer mode
        assertEquals(portrait, guide(withClock("default"), false)); // does not fit without it

        RuntimeEnvironment.setQualifiers("+land");
        MainActivity square = withClock("square");
        assertEquals(0, guide(square, false));
        // In landscape the square format uses 25 dp with the laps bar, and neither timer mode nor
        // the default format adds an offset.
        assertEquals((int) (25 * density + 0.5f), guide(square, true));
        square.switchMainClock();
        assertEquals(0, guide(square, false));
        assertEquals(0, guide(withClock("default"), true));
    }
}
