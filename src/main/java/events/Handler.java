package events;

/**
 * Handler run when a deferred provider becomes available; kind 4 is the one that does nothing.
 */
public final class Handler {
    public final int kind;

    public Handler(int kind) {
        this.kind = kind;
    }
}
