/*
 * Holds the fields that order a prefetch request.
 */
package prefetch;

/** A view prefetch request, ordered by presets.PresetComparator kind 1. */
public final class PrefetchTask {
    public boolean immediate;
    public int priority;
    public int distance;
    public Object recyclerView;
}
