/*
 * Holds the time fields of the stopwatch model.
 */
package model;

/**
 * Times of the stopwatch, as System.currentTimeMillis values. pausedDuration sums the finished
 * pauses.
 */
public final class StopwatchTimes {
    public Long startedAt;
    public Long pausedAt;
    /**
     * Zero until a paused stopwatch is started again.
     */
    public long pausedDuration;
}
