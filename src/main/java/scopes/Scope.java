package scopes;

/**
 * The scope a contribution is registered for.
 */
public interface Scope {
}
