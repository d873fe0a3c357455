/*
 * Opens the settings window of the main activity under Robolectric and clicks its tabs and
 * options, found by tag or id. It then checks what lands in the settings preferences and how the
 * activity reacts. Clock styles replace the main clock, a new theme recreates the activity while
 * the current one keeps it, switches show or hide views, and the info tab launches a view intent.
 */
package app.laps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import com.velvanex.xtop.MainActivity;
import com.velvanex.xtop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.clock.AnalogClockHolder;

@RunWith(RobolectricTestRunner.class)
public class SettingsWindowTest {

    /**
     * Opens settings on an activity that is already set up, then idles the main looper so the
     * window's posted setup has run before tests look things up in it.
     */
    private static MainActivity openSettings(ActivityController<MainActivity> controller) {
        MainActivity activity = controller.get();
        activity.openSettings();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Reads the preferences file the settings window stores its choices in, so tests check stored
     * values directly.
     */
    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences("com.example.xtop.settings", Context.MODE_PRIVATE);
    }

    @Test
    public void clockStyleIsStoredAndReplacesTheMainClock() {
        MainActivity activity = openSettings(Robolectric.buildActivity(MainActivity.class).setup());
        View window = activity.findViewById(R.id.settings_window_container);
        // Tabs are tagged buttons; idling after the click puts the tab's content in place before
        // its options are clicked.
        window.findViewWithTag("clock_button").performClick();
        ShadowLooper.idleMainLooper();

        window.findViewWithTag("square").performClick();
        // The choice is stored at once, with no idling needed, and the later analog click
        // overwrites square.
        assertEquals("square", settings(activity).getString("current_number_format", null));
        window.findViewWithTag("analog").performClick();
        assertEquals("analog", settings(activity).getString("current_number_format", null));
        // Picking analog also replaces the main clock view with an analog holder.
        assertTrue(activity.mainClockView instanceof AnalogClockHolder);
    }

    @Test
    public void themeIsStoredAndTheActivityRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = openSettings(controller);
        View window = activity.findViewById(R.id.settings_window_container);
        window.findViewWithTag("theme_button").performClick();
        ShadowLooper.idleMainLooper();

        window.findViewWithTag("purple").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("purple", settings(activity).getString("current_theme", null));
        // controller.get now returns a different activity, so picking purple recreated it; the
        // flag check that follows uses true as its default, so it passes only when false is
        // stored.
        assertNotSame(activity, controller.get());
        // The settings window comes back without its tab animation, which clears the flag.
        assertFalse(settings(activity).getBoolean("theme_changed", true));
    }

    @Test
    public void theSameThemeKeepsTheActivity() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = openSettings(controller);
        View window = activity.findViewById(R.id.settings_window_container);
        window.findViewWithTag("theme_button").performClick();
        ShadowLooper.idleMainLooper();

        window.findViewWithTag("black").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("black", settings(activity).getString("current_theme", null));
        // With a false default this check passes whether the flag is unset or stored as false.
        assertFalse(settings(activity).getBoolean("theme_changed", false));
        // assertSame shows that no recreation happened.
        assertSame(activity, controller.get());
    }

    @Test
    public void generalSwitchesAreStoredAndApplied() {
        MainActivity activity = openSettings(Robolectric.buildActivity(MainActivity.class).setup());
        View window = activity.findViewById(R.id.settings_window_container);
        window.findViewWithTag("general_button").performClick();
        ShadowLooper.idleMainLooper();
        // Defaults: gesture mode, progress strip and instructions on.
        assertFalse(((CompoundButton) window.findViewById(R.id.button_mode_switch)).isChecked());
        assertTrue(((CompoundButton) window.findViewById(R.id.progress_bar_switch)).isChecked());
        assertTrue(((CompoundButton) window.findViewById(R.id.show_instructions_switch)).isChecked());

        ((CompoundButton) window.findViewById(R.id.button_mode_switch)).setChecked(true);
        // Button mode goes straight into the app state and hides the instructions switch; turning
        // it off shows the switch again.
        assertTrue(activity.getAppState().isButtonMode());
        assertEquals(View.GONE, window.findViewById(R.id.show_instructions_switch).getVisibility());
        ((CompoundButton) window.findViewById(R.id.button_mode_switch)).setChecked(false);
        assertFalse(activity.getAppState().isButtonMode());
        assertEquals(View.VISIBLE, window.findViewById(R.id.show_instructions_switch).getVisibility());

        ((CompoundButton) window.findViewById(R.id.progress_bar_switch)).setChecked(false);
        // The default here is true, so the check passes only if false was written.
        assertFalse(settings(activity).getBoolean("progress_bar", true));
        // The strip container on the main screen follows the switch with no idling.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_container).getVisibility());
        ((CompoundButton) window.findViewById(R.id.progress_bar_switch)).setChecked(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar_container).getVisibility());
    }

    @Test
    public void infoOpensThePrivacyPolicy() {
        MainActivity activity = openSettings(Robolectric.buildActivity(MainActivity.class).setup());
        View window = activity.findViewById(R.id.settings_window_container);
        window.findViewWithTag("info_button").performClick();
        ShadowLooper.idleMainLooper();

        window.findViewById(R.id.privacy_policy_link).performClick();
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        // Only the action of the started intent is checked.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());

        activity.closeSettingsWindow();
        ShadowLooper.idleMainLooper();
        // Closing hides the window while the same view is still there to be checked.
        assertEquals(View.GONE, window.getVisibility());
    }
}
