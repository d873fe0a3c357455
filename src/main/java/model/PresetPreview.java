/*
 * A timer preset as the preset list shows it, identified by id.
 */
package model;

/** A timer preset as shown in the preset list: its id and its duration in seconds. */
public final class PresetPreview {
    public final Integer id;
    public final long value;

    public PresetPreview(Integer id, long value) {
        this.id = id;
        this.value = value;
    }
}
