/*
 * Callbacks that the event bus subscribers get for each preset change.
 */
package presets;

public interface TimerPresetListener {

    void added(TimerPreset timer);

    void updated(TimerPreset timer);

    void removed(TimerPreset timer);

    void applied(TimerPreset timer);
}
