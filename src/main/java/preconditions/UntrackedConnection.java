package preconditions;

/**
 * Marks a service connection that ConnectionTracker binds and unbinds without bookkeeping.
 */
public interface UntrackedConnection {
}
