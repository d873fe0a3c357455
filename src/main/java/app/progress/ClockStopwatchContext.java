/*
 * clock is fixed at construction. referenceTime starts at 0 and is public, so others set it.
 */
package app.progress;

/**
 * A clock view with the reference time its displayed value is measured from.
 */
public final class ClockStopwatchContext {
    public final Object clock;
    public long referenceTime;

    public ClockStopwatchContext(Object clock) {
        this.clock = clock;
    }
}
