/*
 * Handles the general settings tab's switches and its no-ads button. onCheckedChanged compares the
 * new state with the stored one and returns early when they match. Otherwise it writes the
 * preference where the case has one, then updates MainActivity directly: the mode, the progress
 * strip or the gesture bar. The activity comes from the tab's window and the SettingsStore from
 * exportAsCSVView. onClick does not check kind and always starts the activity's no-ads purchase.
 */
package app.laps.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.velvanex.xtop.MainActivity;
import com.velvanex.xtop.R;

import app.ui.main.ProgressBarController;
import app.ui.main.SettingsStore;

/**
 * The general settings tab's controls. Kind 0 switches button mode, 1 the progress strip, 2 the
 * gesture instructions; each is stored and applied to the main screen at once. Kind 3 is the
 * no-ads button, which starts the purchase.
 */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public final SettingsTab tab;
    public final int kind;

    public SettingsSwitchListener(SettingsTab tab, int kind) {
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        MainActivity activity = (MainActivity) tab.window.requireActivity();
        SettingsStore settings = (SettingsStore) tab.exportAsCSVView;
        SharedPreferences preferences = settings.preferences;
        switch (kind) {
            case 0:
                // Setting the stored state on the switch (bindViews) changes nothing.
                if (isChecked == settings.isButtonMode()) {
                    return;
                }
                // With button mode on the instructions switch has nothing to act on, so it hides.
                if (isChecked) {
                    // Unlike cases 1 and 2, this case writes no preference here; the switch itself
                    // is passed to the activity's mode methods.
                    activity.switchToButtonMode(button);
                    tab.hideProgressViews();
                } else {
                    activity.switchToGestureMode(button);
                    tab.showProgressViews();
                }
                // Called in both directions, so the gesture listener follows whichever mode was
                // just set.
                activity.updateGestureListener();
                return;
            case 1:
                // The default true makes the strip count as on until the user turns it off, so the
                // first uncheck is written.
                if (isChecked == preferences.getBoolean("progress_bar", true)) {
                    return;
                }
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // next getBoolean already sees the new value.
                preferences.edit().putBoolean("progress_bar", isChecked).apply();
                // The strip belongs to stopwatch mode; timer mode keeps it hidden.
                if (isChecked && "stopwatch".equals(activity.mainViewModel.clockType.getValue())) {
                    ((ViewGroup) activity.findViewById(R.id.progress_bar_container)).setVisibility(View.VISIBLE);
                    // Each time the strip is turned on, a new controller is built from the
                    // activity's clock runner and its stopwatch state.
                    activity.progressBarController = new ProgressBarController(activity, activity.getDependencyContainer().getClockRunner(), activity.stopwatchState);
                } else {
                    // Reached when the strip is turned off, or turned on outside stopwatch mode.
                    activity.hideProgressBar();
                }
                return;
            default:
                if (isChecked == preferences.getBoolean("show_instructions", true)) {
                    return;
                }
                preferences.edit().putBoolean("show_instructions", isChecked).apply();
                // In button mode only the preference is written.
                if (!settings.isButtonMode()) {
                    // Runs after the write above, whether the flag was turned on or off.
                    activity.showGestureBar();
                    activity.updateGestureListener();
                }
        }
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) tab.window.requireActivity()).nonAdsBuyer.purchase();
    }
}
