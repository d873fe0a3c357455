package registry;

/**
 * Receives what a registry publishes.
 */
public interface RegistryListener {
}
