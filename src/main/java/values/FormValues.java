/*
 * Immutable pair passed between the timer form and its caller; id is boxed so it can be null.
 */
package values;

/** What the timer form edits: the preset id (null for a new preset) and the duration in seconds. */
public final class FormValues {
    public final Integer id;
    public final long value;

    public FormValues(Integer id, long value) {
        this.id = id;
        this.value = value;
    }
}
