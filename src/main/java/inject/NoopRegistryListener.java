package inject;

import registry.RegistryListener;

/**
 * A {@link RegistryListener} that does nothing.
 */
public final class NoopRegistryListener implements RegistryListener {
}
