/*
 * Drives MainActivity with synthetic touch sequences and checks which stopwatch or timer action
 * each gesture triggers, how the first-launch mode prompt behaves and how stored settings map
 * gestures to actions. The fling helper sends a down event, four moves and an up event, then
 * advances the looper so that work posted by the gesture runs. Settings must be committed before a
 * launch, because the activity reads them during setup.
 */
package gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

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

import app.ui.main.StopwatchViewModel;

/** model and com.velvanex.xtop are instrumented so that System.currentTimeMillis follows Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"model", "com.velvanex.xtop", "app.timer"})
public class GesturesTest {

    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.example.xtop.settings", Context.MODE_PRIVATE);
    }

    // Moves Robolectric's clock forward and runs every main-looper task that falls due, so delays
    // and elapsed times both follow it.
    private static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** A finger put down in the middle of the screen, moved by (dx, dy) within 50 ms and lifted. */
    private static void fling(MainActivity activity, float dx, float dy) {
        View layout = activity.findViewById(R.id.main_container);
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each move covers one more fifth of the distance, 10 ms apart. For dy 150 the finger
        // passes y+30, y+60, y+90 and y+120, then lifts at y+150 at 50 ms.
        for (int i = 1; i <= 4; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        advance(100);
    }

    @Test
    public void flingsRunTheMappedActionsInGestureModeOnly() {
        // Defaults: down is pause_start, up is lap, left is reset, right does nothing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A positive dy moves the finger down, so this is the down fling, which is mapped to
        // pause_start.
        fling(activity, 0, 150);
        assertTrue(activity.stopwatchState.isRunning());
        advance(1000);
        fling(activity, 0, -150);
        assertEquals(1, activity.lapsBarController.laps.size());
        fling(activity, 150, 0);
        assertTrue(activity.stopwatchState.isRunning());
        fling(activity, 0, 150);
        assertFalse(activity.stopwatchState.isRunning());
        // The clock is paused here, and the left fling resets it to zero.
        fling(activity, -150, 0);
        assertEquals(0L, activity.stopwatchState.getTime(null));
        fling(activity, 0, 150);
        // No laps remain after the reset and the restart.
        assertEquals(0, activity.lapsBarController.laps.size());

        // Button mode: the same fling does nothing.
        activity.switchToButtonMode(null);
        // The clock is still running from the last fling, so it stays running only if this fling
        // is ignored.
        fling(activity, 0, 150);
        assertTrue(activity.stopwatchState.isRunning());

        // Timer mode in gesture mode: the mapped pause_start starts the timer.
        activity.switchToGestureMode(null);
        // switchMainClock makes the timer the main clock, so the same down fling now acts on
        // timerState instead of stopwatchState.
        activity.switchMainClock();
        assertFalse(activity.timerState.isRunning());
        fling(activity, 0, 150);
        assertTrue(activity.timerState.isRunning());
    }

    @Test
    public void firstLaunchPromptPicksTheModeAndIsClosedForGood() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The prompt is not built at first. It appears only after a delay, which the 500 ms
        // advance covers.
        assertNull(activity.findViewById(R.id.mode_selection_button_mode));
        advance(500);
        View prompt = activity.findViewById(R.id.mode_selection);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mode_selection_title).getVisibility());

        ViewGroup bottom = activity.findViewById(R.id.bottom_container);
        // Each mode button switches the mode at once and makes that mode's bar the first child of
        // the bottom container.
        activity.findViewById(R.id.mode_selection_button_mode).performClick();
        assertTrue(activity.getAppState().isButtonMode());
        assertEquals(activity.stopwatchButtonsBarMvc.getRootView(), bottom.getChildAt(0));
        activity.findViewById(R.id.mode_selection_gesture_mode).performClick();
        assertFalse(activity.getAppState().isButtonMode());
        assertEquals(activity.stopwatchGestureBarViewMvc.getRootView(), bottom.getChildAt(0));

        activity.findViewById(R.id.mode_selection_close).performClick();
        // Closing takes effect once the looper runs. It stores the closed flag and hides the
        // prompt and its title.
        advance(1000);
        assertTrue(activity.preferences.getBoolean("mode_selection_closed", false));
        assertEquals(View.GONE, activity.findViewById(R.id.mode_selection_title).getVisibility());
        assertEquals(View.GONE, prompt.getVisibility());
        // A later launch reads the stored flag and never builds the prompt, even after the delay.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        advance(1000);
        assertNull(second.findViewById(R.id.mode_selection_button_mode));

        // Without instructions the gesture bar stays empty.
        settings().edit().putBoolean("show_instructions", false).commit();
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) third.findViewById(R.id.bottom_container)).getChildCount());
    }

    @Test
    public void storedIndexesMapGesturesToActions() {
        // Stored indexes are zero-based: up 0, down 1, left 2, right 3, double tap 4, long press 5.
        settings().edit().putInt("pause_start", 3).putInt("lap", 4).putInt("reset", 5).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StopwatchViewModel model = activity.stopwatchViewModel;
        assertEquals("pause_start", model.getAction(4));
        assertEquals("lap", model.getAction(5));
        assertEquals("reset", model.getAction(6));
        assertNull(model.getAction(1));
        // Right is now mapped to pause_start, so a right fling starts the clock.
        fling(activity, 150, 0);
        assertTrue(activity.stopwatchState.isRunning());
    }

    @Test
    public void mappingRules() {
        StopwatchViewModel model = new StopwatchViewModel();
        // Nothing mapped yet: every position is unknown.
        assertNull(model.getAction(2));
        model.dispatchAction(2, "pause_start");
        model.dispatchAction(1, "lap");
        model.dispatchAction(3, "reset");
        // An unknown action name maps nothing, so position 4 stays empty.
        model.dispatchAction(4, "unknown");
        assertEquals("pause_start", model.getAction(2));
        assertEquals("lap", model.getAction(1));
        assertEquals("reset", model.getAction(3));
        assertNull(model.getAction(4));
        assertNull(model.getAction(0));
        // pause_start wins over an action mapped to the same position.
        model.dispatchAction(1, "pause_start");
        assertEquals("pause_start", model.getAction(1));
        // Moving pause_start to position 1 also clears position 2, where it was before.
        assertNull(model.getAction(2));
    }
}
