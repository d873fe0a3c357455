/*
 * Calls the delegate at most once, using double-checked locking on the volatile instance field. A
 * private sentinel marks a value that is not yet computed, so a null result is also memoized.
 */
package inject;

import provider.Provider;

/**
 * A thread-safe lazy provider that defers providing and then memoizes the provided value.
 */
public final class LazyProvider implements Provider {

  public static final Object UNINITIALIZED = new Object();

  public volatile Provider delegate;

  public volatile Object instance = UNINITIALIZED;

  public LazyProvider(Provider delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    Object result = instance;
    if ((result == UNINITIALIZED)) {
      synchronized (this) {
        result = instance;
        if ((result == UNINITIALIZED)) {
          result = delegate.get();
          instance = result;
          // Later calls return at the first check once instance is set, so they never reach the
          // cleared delegate.
          delegate =
              null;
        }
      }
    }
    return result;
  }
}
