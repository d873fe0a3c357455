package providers;

/**
 * The provider type under the name the analytics code implements; it is {@link provider.Provider}.
 */
public interface InstanceProvider extends provider.Provider {
}
