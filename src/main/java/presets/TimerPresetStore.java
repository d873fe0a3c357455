/*
 * Reads timer presets from one preferences string that holds a JSON array. Each call parses the
 * string again and returns a new list, so changing the list does not change what is stored. A
 * malformed string fails with an unchecked exception.
 */
package presets;

import android.content.SharedPreferences;

import events.TimerPresetEventBus;
import json.JsonSerializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The timer presets saved as a JSON list under "timers". first writes the JSON, second holds the
 * preferences and third tells the listeners about changes.
 */
public final class TimerPresetStore {
    public final Object first;
    public final Object second;
    public final Object third;

    public TimerPresetStore(SharedPreferences preferences, TimerPresetEventBus eventBus) {
        this.first = new JsonSerializer();
        this.second = preferences;
        this.third = eventBus;
    }

    /** A fresh list read from "timers", in stored order; empty when nothing is stored. */
    public List getPresets() {
        ArrayList presets = new ArrayList();
        // A missing key gives null, and the method returns an empty list.
        String json = ((SharedPreferences) this.second).getString("timers", null);
        if (json == null) {
            return presets;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // An explicit JSON null or a missing "id" gives a preset without an id.
                Integer id = object.isNull("id") ? null : object.getInt("id");
                // A missing "value" throws a JSONException, which becomes the
                // IllegalStateException below.
                TimerPreset preset = new TimerPreset(id, object.getLong("value"));
                // Older entries without "order" get 0.
                preset.order = object.optInt("order", 0);
                presets.add(preset);
            }
        } catch (JSONException e) {
            // The unchecked exception reaches the caller, so a malformed string is not read as an
            // empty list.
            throw new IllegalStateException("Stored timers are not a JSON list", e);
        }
        return presets;
    }

    public List<TimerPreset> getAll() {
        // Returns the same fresh list that getPresets builds.
        return getPresets();
    }
}
