package app.options;

/**
 * Options passed when signing in.
 */
public interface SignInOptions {
}
