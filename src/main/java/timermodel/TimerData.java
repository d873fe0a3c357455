/*
 * Plain mutable holder of the timer state, with no checks of its own; the two-argument constructor
 * leaves startTime and pauseTime null and pausedDuration zero.
 */
package timermodel;

/**
 * The timer's state as saved under "timer_data". Times are System.currentTimeMillis values,
 * durations are milliseconds.
 */
public final class TimerData {
    public boolean active;
    public long duration;
    public Long startTime;
    public Long pauseTime;
    public long pausedDuration;

    public TimerData() {
    }

    public TimerData(boolean active, long duration) {
        this.active = active;
        this.duration = duration;
    }
}
