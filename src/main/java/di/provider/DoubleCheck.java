/*
 * Wraps a Provider and caches the first value it returns, so that later get() calls from any
 * thread return that same object.
 */
package di.provider;

import provider.Provider;

public final class DoubleCheck implements Provider {
    /**
     * A sentinel that marks a value as not yet computed, so a null from the delegate is cached
     * like any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;
    public volatile Object instance;

    public static Provider of(Provider delegate) {

        var provider = new DoubleCheck();

        provider.delegate = delegate;
        provider.instance = UNINITIALIZED;

        // An existing DoubleCheck is returned as it is, so no provider is wrapped twice, and the
        // new object is discarded.
        if (delegate instanceof DoubleCheck)
            return delegate;

        return provider;
    }

    // Double-checked locking: the delegate is asked once, then released.
    @Override
    public final Object get() {
        Object value = instance;

        if (value == UNINITIALIZED) {
            synchronized (this) {
                value = instance;

                if (value == UNINITIALIZED) {
                    value = delegate.get();

                    // Because the lock is reentrant, delegate.get() may call this get() again on
                    // the same thread and store a value first; that value is kept only if the
                    // outer result is the same object, and otherwise get() throws.
                    Object oldValue = instance;
                    if ((oldValue != UNINITIALIZED) && (oldValue != value))
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + oldValue +
                                        " & "
                                        + value +
                                        ". This is likely due to a circular dependency.");

                    instance = value;
                    delegate = null;
                }
            }
        }

        return value;
    }
}
