/*
 * Settings screen built on a tabbed base fragment. The constructor sets up a lazy view model
 * container and lazily fetched shared preferences, and the host context must be a
 * SettingsListener. onCreate reads the preferences to build a SettingsStore and four tabs. Tab
 * switches check a theme_changed flag to decide whether to animate.
 */
package settings;

import app.ads.DependencyContainer;

import app.dispatch.SupplierAdapter;

import app.laps.ui.LookupFunction;
import app.laps.ui.SettingsTab;

import app.screens.ClockScreen;
import app.screens.InfoScreen;
import app.screens.ThemeScreen;

import app.ui.main.SettingsStore;
import app.ui.main.StopwatchViewModel;

import tabs.Screen;
import tabs.TabbedFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.M1_2;

import java.util.ArrayList;

public final class SettingsFragment extends TabbedFragment {

    /**
     * Built in the constructor from the StopwatchViewModel class and three lookup functions.
     */
    public final DependencyContainer viewModelLazy;
    public final Lazy preferencesProvider;
    /**
     * Set in onAttach and cleared in onDetach, so it is null while detached.
     */
    public SettingsListener listener;
    
    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void animateTab(Screen tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        Lazy provider = this.preferencesProvider;
        SharedPreferences preferences = (SharedPreferences) provider.getValue();
        // Animates only when preferences exist and theme_changed is false; null preferences give
        // null, which is not equal to FALSE. Example: after a theme change the flag is true, so
        // this switch is not animated and the flag is reset, and the next switch animates.
        if (Intrinsics.areEqual(preferences != null ? Boolean.valueOf(preferences.getBoolean("theme_changed", false)) : null,
                Boolean.FALSE)) {
            super.animateTab(tab);
        }
        else {
            // With no preferences nothing is written and no animation runs.
            SharedPreferences sharedpreferences = (SharedPreferences) provider.getValue();
            if (sharedpreferences != null) {
                SharedPreferences.Editor sharededitor = sharedpreferences.edit();
                if (sharededitor != null) {
                    SharedPreferences.Editor pe =sharededitor.putBoolean("theme_changed", false);
                    if (pe != null) {
                        pe.apply();
                    }
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Any context that does not implement SettingsListener throws a RuntimeException, so
        // attachment fails at once.
        if(context instanceof SettingsListener onSettingsInteractionListener) {
            listener = onSettingsInteractionListener;
        }
        else {
            throw new RuntimeException(context + " must implement OnSettingsInteractionListener");
        }
    }
    public SettingsStore userSettings;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Lazy parsed = preferencesProvider;
        SharedPreferences preferences = (SharedPreferences) parsed.getValue();
        // Throws if the lazy provider yields null, because SettingsStore is built from these
        // preferences.
        Intrinsics.checkNotNull(preferences);
        userSettings = new SettingsStore(preferences);
        // Replaces any earlier list and fills the tabs in display order (Theme, Clock, Info,
        // Settings) before the base onCreate runs.
        tabs = new ArrayList<>();
        getTabs().add(new ThemeScreen(this));
        getTabs().add(new ClockScreen(this));
        final InfoScreen infoScreen = new InfoScreen(this);
        getTabs().add(infoScreen);
        final SettingsTab settingsTab = new SettingsTab(this);
        // The settings tab gets a helper tied to the info screen, which is why infoScreen is kept
        // in a local.
        settingsTab.exportAsTextView = new M1_2(infoScreen,this,false);
        getTabs().add(settingsTab);
        super.onCreate(savedInstanceState);
    }
    public SettingsFragment() {
        kotlin.reflect.KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StopwatchViewModel.class);
        LookupFunction dependencyLookup = new LookupFunction(6,this);
        LookupFunction useFactory = new LookupFunction(7,this);
        LookupFunction supply = new LookupFunction(8,this);
        viewModelLazy = new DependencyContainer(modelClass, dependencyLookup, supply,useFactory);
        SupplierAdapter supplier = new SupplierAdapter(2, this);
        // Preferences are not read here; the supplier runs on the first getValue, in onCreate or
        // animateTab.
        preferencesProvider = LazyKt.lazy(supplier);
    }
}
