/*
 * Screen that serves one of two tabs, fixed by which constructor runs. Kind 0 is a share tab whose
 * two buttons get ShareClickListener handlers. Kind 1 is a general settings tab whose switches get
 * SettingsSwitchListener handlers and whose initial states come from SharedPreferences. Fields
 * change meaning with the kind, so bindViews and refresh switch on tabKind before casting them. In
 * kind 0 a missing button makes bindViews throw, while kind 1 skips any view it cannot find.
 */
package app.laps.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.ads.DependencyContainer;
import app.ui.main.MainViewModel;
import app.ui.main.SettingsStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import settings.SettingsFragment;
import tabs.Screen;
import tabs.TabbedFragment;

import com.velvanex.xtop.R;

public final class SettingsTab extends Screen {
    // 0: laps share tab, 1: general settings tab
    public final int tabKind;
    /**
     * Kind 0 holds a DependencyContainer built for MainViewModel. Kind 1 holds the view model
     * taken from the SettingsFragment.
     */
    public final Object store;
    /**
     * Kind 0 holds the CSV share TextView. Kind 1 holds the SettingsStore, which the kind 1
     * branches cast back.
     */
    public Object exportAsCSVView;
    public Object exportAsTextView;

    public SettingsTab(TabbedFragment window) {
        super("laps_share_tab", R.drawable.ic_share, R.layout.laps_share_tab, window);
        this.tabKind = 0;
        Intrinsics.checkNotNullParameter(window, "window");
        final KClass type = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        // Three lookups over the same window with codes 3, 4 and 5. They are passed to
        // DependencyContainer in the order 3, 5, 4.
        final LookupFunction track = new LookupFunction(3, window);
        final LookupFunction shutdown = new LookupFunction(4, window);
        final LookupFunction extras = new LookupFunction(5, window);

        this.store = new DependencyContainer(type, track, extras, shutdown);
    }

    @Override
    public final void bindViews() {
        switch (tabKind) {
            case 0: {
                View csvButton = this.getView().findViewById(R.id.laps_share_csv_button);
                Intrinsics.checkNotNullExpressionValue(csvButton, "tabContentView.findViewB\u2026id.laps_share_csv_button)");
                this.exportAsCSVView = (TextView) csvButton;
                View txtButton = this.getView().findViewById(R.id.laps_share_txt_button);
                Intrinsics.checkNotNullExpressionValue(txtButton, "tabContentView.findViewB\u2026id.laps_share_txt_button)");
                this.exportAsTextView = (TextView) txtButton;
                // Both fields were just assigned non-null views, so the else branches throw only
                // if a field is null here. Listener index 0 is the CSV button and 1 is the text
                // button.
                TextView shareButton = (TextView) this.exportAsCSVView;
                if (shareButton != null) {
                    shareButton.setOnClickListener(new ShareClickListener(this, 0));
                    shareButton = (TextView) this.exportAsTextView;
                    if (shareButton != null) {
                        shareButton.setOnClickListener(new ShareClickListener(this, 1));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("exportAsTextView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("exportAsCSVView");
                    throw null;
                }
            }
            // Attaches listeners 0 to 3 before setting initial states.
            default: {
                final TabbedFragment parent = this.window;
                SwitchCompat buttonMode = parent.getViewGroup().findViewById(R.id.button_mode_switch);
                if (buttonMode != null) {
                    buttonMode.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
                }

                SwitchCompat progressBar = parent.getViewGroup().findViewById(R.id.progress_bar_switch);
                if (progressBar != null) {
                    progressBar.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
                }

                SwitchCompat instructions = parent.getViewGroup().findViewById(R.id.show_instructions_switch);
                if (instructions != null) {
                    instructions.setOnCheckedChangeListener(new SettingsSwitchListener(this, 2));
                }

                TextView noAdsView = parent.getViewGroup().findViewById(R.id.remove_ads_button);
                if (noAdsView != null) {
                    noAdsView.setOnClickListener(new SettingsSwitchListener(this, 3));
                }

                // Listeners are already attached, so each setChecked below that changes a switch's
                // state also fires that switch's listener.
                SwitchCompat buttonModeView = parent.getViewGroup().findViewById(R.id.button_mode_switch);
                SettingsStore settings = (SettingsStore) this.exportAsCSVView;
                if (buttonModeView != null) {
                    buttonModeView.setChecked(settings.isButtonMode());
                }

                SwitchCompat progressBarView = parent.getViewGroup().findViewById(R.id.progress_bar_switch);
                if (progressBarView != null) {
                    SharedPreferences prefs = settings.preferences;
                    Intrinsics.checkNotNull(prefs);
                    // A missing key counts as on, so both switches start checked on first use.
                    progressBarView.setChecked(prefs.getBoolean("progress_bar", true));
                }

                SwitchCompat instructionsView = parent.getViewGroup().findViewById(R.id.show_instructions_switch);
                if (instructionsView != null) {
                    SharedPreferences prefs = settings.preferences;
                    Intrinsics.checkNotNull(prefs);
                    instructionsView.setChecked(prefs.getBoolean("show_instructions", true));
                }

                // Button mode hides the instructions label and switch, and leaves them visible
                // otherwise.
                if (settings.isButtonMode()) {
                    hideProgressViews();
                } else {
                    showProgressViews();
                }

                SharedPreferences prefs = settings.preferences;
                Intrinsics.checkNotNull(prefs);
                // The remove-ads button stays visible unless the purchase flag is stored as true.
                // 8 is View.GONE.
                if (prefs.getBoolean("no_ads_purchased", false)) {
                    TextView noAdsButton = parent.getViewGroup().findViewById(R.id.remove_ads_button);
                    if (noAdsButton != null) {
                        noAdsButton.setVisibility(8);
                    }
                }
            }
        }
    }

    /**
     * Sets the instructions label and switch to View.GONE (8), skipping either one if it is not
     * found.
     */
    public void hideProgressViews() {
        TabbedFragment parent = this.window;
        TextView instructionsLabel = parent.getViewGroup().findViewById(R.id.show_instructions_label);
        if (instructionsLabel != null) {
            instructionsLabel.setVisibility(8);
        }
        SwitchCompat instructionsSwitch = parent.getViewGroup().findViewById(R.id.show_instructions_switch);
        if (instructionsSwitch != null) {
            instructionsSwitch.setVisibility(8);
        }
    }

    /**
     * Sets the same two views to View.VISIBLE (0), skipping any not found.
     */
    public void showProgressViews() {
        TabbedFragment parent = this.window;
        TextView instructionsLabel = parent.getViewGroup().findViewById(R.id.show_instructions_label);
        if (instructionsLabel != null) {
            instructionsLabel.setVisibility(0);
        }
        SwitchCompat instructionsSwitch = parent.getViewGroup().findViewById(R.id.show_instructions_switch);
        if (instructionsSwitch != null) {
            instructionsSwitch.setVisibility(0);
        }
    }

    /**
     * Kind 1 constructor. It fails at once if the fragment's userSettings is still null, because
     * bindViews and refresh cast exportAsCSVView to SettingsStore.
     */
    public SettingsTab(SettingsFragment window) {
        super("general", R.drawable.ic_settings_general, R.layout.settings_general_tab, window);
        this.tabKind = 1;
        Intrinsics.checkNotNullParameter(window, "window");
        this.store = window.viewModelLazy.getViewModel();
        SettingsStore userSettings = window.userSettings;
        if (userSettings != null) {
            this.exportAsCSVView = userSettings;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userSettings");
            throw null;
        }
    }

    /**
     * Repeats the purchase check from bindViews, so the button is hidden once the flag is true.
     * Kind 0 does nothing here.
     */
    @Override
    public void refresh() {
        switch (tabKind) {
            case 1:
                SharedPreferences prefs = ((SettingsStore)this.exportAsCSVView).preferences;
                Intrinsics.checkNotNull(prefs);
                if (prefs.getBoolean("no_ads_purchased", false)) {
                    TextView noAdsView = this.window.getViewGroup().findViewById(R.id.remove_ads_button);
                    if (noAdsView != null) {
                        noAdsView.setVisibility(8);
                    }
                }
                break;
        }
    }
}
