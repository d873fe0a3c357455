/*
 * Gives callers a single method, get, to obtain an object without knowing how it is made.
 */
package provider;

/**
 * Supplies an instance on each get(); what it returns, and whether it is shared, depends on the
 * implementation.
 */
public interface Provider {
    Object get();
}
