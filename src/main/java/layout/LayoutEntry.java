/*
 * A layout entry that is ordered by its index.
 */
package layout;

/** A laid-out entry, ordered by index (presets.PresetComparator kind 3). */
public final class LayoutEntry {
    public int index;
}
