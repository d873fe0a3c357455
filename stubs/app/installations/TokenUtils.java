// Stand-in for Firebase Installations' token utilities (vendor code no registry serves).
package app.installations;

public final class TokenUtils {
    /** Seconds before expiry at which a token counts as due for refresh. */
    public static final long EXPIRATION_BUFFER = 3600L;

    private TokenUtils() {
    }
}
