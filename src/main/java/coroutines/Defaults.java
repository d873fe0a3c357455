/*
 * Holds a shared empty CacheEntry constant and a mutable static slot for a cached entry.
 */
package coroutines;

public abstract class Defaults {

  public static final cache.CacheEntry EMPTY = new cache.CacheEntry(null, null, null, 11);

  public static cache.CacheEntry cachedValue;
}
