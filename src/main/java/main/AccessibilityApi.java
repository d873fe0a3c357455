/*
 * Base activity that owns the app's per-activity objects, each created lazily on first use.
 * onCreate picks the saved theme from the settings store and applies it before the superclass
 * creates views. The dependency container is built once and returned through both getters. The
 * settings store wraps one private preferences file.
 */
package main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.NoAdsBuyer;
import app.ui.main.SettingsStore;
import app.ui.main.ThemeInfo;
import app.ui.main.Themes;
import preview.ClockPreviewFactory;

/**
 * Base activity that composes the app itself: one NoAdsBuyer container per activity and one
 * settings store over the "com.example.xtop.settings" file. The stored theme is applied before
 * any view is made.
 */
public abstract class AccessibilityApi extends AppCompatActivity {
    public ThemeInfo theme;
    public NoAdsBuyer compositionRoot;
    public SettingsStore settingsStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With no stored theme, "black" is used, the same default ThemeScreen shows as selected.
        ThemeInfo themeInfo = (ThemeInfo) Themes.themes.get(getAppState().preferences.getString("current_theme", "black"));
        // A stored name that is missing from Themes.themes also falls back to "black".
        if (themeInfo == null) {
            themeInfo = (ThemeInfo) Themes.themes.get("black");
        }
        this.theme = themeInfo;
        // Must run before super.onCreate and any inflation, or the views would take the manifest
        // theme.
        setTheme(themeInfo.themeResId);
        super.onCreate(savedInstanceState);
    }

    public NoAdsBuyer getDependencyContainer() {
        // Built on first call, after which every call returns the same container.
        if (this.compositionRoot == null) {
            // The container: host is this activity; the ClockPreviewFactory holds the shared objects.
            this.compositionRoot = new NoAdsBuyer(this, new ClockPreviewFactory(getLayoutInflater()));
        }
        return this.compositionRoot;
    }

    public NoAdsBuyer getActivityCompositionRoot() {
        return getDependencyContainer();
    }

    /** The settings file shared with the settings window; getSettingsManager returns the same store. */
    public SettingsStore getAppState() {
        if (this.settingsStore == null) {
            // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
            this.settingsStore = new SettingsStore(getSharedPreferences("com.example.xtop.settings", 0));
        }
        return this.settingsStore;
    }

    public SettingsStore getSettingsManager() {
        // Same lazy instance as getAppState.
        return getAppState();
    }
}
