package inject;

import events.Handler;
import provider.Provider;

/**
 * A provider that forwards to its current {@link #delegate}.
 */
public final class DelegatingProvider implements Provider {

  public static final Handler DEFAULT_SCOPE =
      new Handler(4);

  public static final DefaultProvider DEFAULT_PROVIDER =
      new DefaultProvider(1);

  public Handler scope;

  /**
   * Must be set before get is called. It is volatile, so a reassignment is seen by other threads.
   */
  public volatile Provider delegate;

  @Override
  public final Object get() {
    return delegate.get();
  }
}
