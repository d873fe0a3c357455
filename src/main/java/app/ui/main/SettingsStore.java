/*
 * Settings stored in the given SharedPreferences. It reads and writes the button mode flag, reads
 * the haptic feedback flag, and supplies the stored flag configuration string through
 * FlagSupplier. Values persist across instances that share the same preferences.
 */
package app.ui.main;

import android.content.SharedPreferences;

import java.util.HashMap;

import flags.FlagSupplier;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsStore implements FlagSupplier {

    public final SharedPreferences preferences;

    /**
     * Builds two local maps from the stored pause_start, lap and reset values, each stored value
     * plus one, keyed one way in the first map and the other way in the second. Neither map is
     * kept. The two-argument constructor only stores the preferences.
     */
    public SettingsStore(final SharedPreferences preferences) {
        this.preferences = preferences;

        HashMap<Integer, Integer> HashMap = new HashMap<>();

        HashMap<Integer, Integer> HashMap2 = new HashMap<>();

        Intrinsics.checkNotNull(preferences);
        // For example, with nothing stored, pause_start maps to 2, lap to 1 and reset to 3. If two
        // keys hold the same stored value, the reverse map keeps only the later put.
        HashMap.put(1, preferences.getInt("pause_start", 1) + 1);
        HashMap.put(3, preferences.getInt("lap", 0) + 1);
        HashMap.put(2, preferences.getInt("reset", 2) + 1);
        HashMap2.put(preferences.getInt("pause_start", 1) + 1, 1);
        HashMap2.put(preferences.getInt("lap", 0) + 1, 3);
        HashMap2.put(preferences.getInt("reset", 2) + 1, 2);
    }

    public SettingsStore(final SharedPreferences preferences, final boolean marker) {
        this.preferences = preferences;
    }

    public boolean isButtonMode() {
        final SharedPreferences preferences = this.preferences;
        Intrinsics.checkNotNull(preferences);
        return preferences.getBoolean("button_mode", false);
    }

    /** Haptic feedback is on until "haptic_feedback_disabled" is stored as true. */
    public boolean isHapticFeedbackDisabled() {
        final SharedPreferences preferences = this.preferences;
        Intrinsics.checkNotNull(preferences);
        return preferences.getBoolean("haptic_feedback_disabled", false);
    }

    @Override
    public Object getFlagConfiguration() {
        // Returns "{}" when no configuration has been stored.
        return preferences.getString("flag_configuration", "{}");
    }

    public void setButtonMode(final boolean b) {
        final SharedPreferences preferences = this.preferences;
        Intrinsics.checkNotNull(preferences);
        final SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("button_mode", b);
        // apply writes to disk in the background without blocking. Later reads in this process see
        // the new value at once.
        edit.apply();
    }
}
