/*
 * An immutable record of one installation, holding its id, status and auth token.
 */
package local;

/**
 * A stored installation: its id, registration status, and auth token with its creation time and
 * lifetime in seconds.
 */
public final class InstallationEntry {
    public final String id;
    public final int status;
    public final String authToken;
    public final long tokenCreationTime;
    /**
     * Counted in seconds from tokenCreationTime, so the token lasts until tokenCreationTime plus
     * expiresIn.
     */
    public final long expiresIn;

    public InstallationEntry(String id, int status, String authToken, long tokenCreationTime, long expiresIn) {
        this.id = id;
        this.status = status;
        this.authToken = authToken;
        this.tokenCreationTime = tokenCreationTime;
        this.expiresIn = expiresIn;
    }
}
