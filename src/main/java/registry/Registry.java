package registry;

/**
 * Something contributions can be registered with.
 */
public interface Registry {
}
