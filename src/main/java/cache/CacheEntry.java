/*
 * An immutable record: all four fields are final and set once, so an entry is replaced rather than
 * changed.
 */
package cache;

/**
 * Three cached lookups (null when unavailable) and the kind of entry.
 */
public final class CacheEntry {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public CacheEntry(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
