/*
 * One clock model covering two kinds, each with its own data object that kind fixes. Times are
 * epoch milliseconds. The running time is the end, meaning now or the pause moment, minus the
 * start and minus the finished pauses. start, pause and reset change only those fields, and every
 * reading is derived from them.
 */
package model;

import observable.ObservableBase;
import timermodel.TimerData;

/**
 * Clock model of kind 0 (stopwatch, data is StopwatchTimes) or kind 1 (timer, data is TimerData).
 * A null time argument means now.
 */
public final class StopwatchClockModel extends ObservableBase {
    public final int kind;
    /**
     * Must be set to the class that kind expects before any method runs, or the casts throw.
     */
    public Object data;

    public StopwatchClockModel(int kind) {
        this.kind = kind;
    }

    private static long now(Long time) {
        // A null time means the current wall-clock time.
        return time != null ? time.longValue() : System.currentTimeMillis();
    }

    public boolean isRunning() {
        if (kind == 1) {
            TimerData timerData = (TimerData) data;
            // The clock runs only after it has started and while it is not paused.
            return timerData.startTime != null && timerData.pauseTime == null;
        }
        StopwatchTimes times = (StopwatchTimes) data;
        return times.startedAt != null && times.pausedAt == null;
    }

    /** Stopwatch: elapsed time, without the pauses. Timer: time run so far. */
    public long getTime(Long time) {
        if (kind == 1) {
            TimerData timerData = (TimerData) data;
            if (timerData.startTime == null) {
                return 0L;
            }
            // While paused, the time stays fixed at the pause moment.
            long end = timerData.pauseTime != null ? timerData.pauseTime : now(time);
            // Start 1000, pauses totalling 300 and now 5000 give 3700. The max keeps a clock that
            // has gone backwards at 0.
            return Math.max(0L, end - timerData.startTime - timerData.pausedDuration);
        }
        StopwatchTimes times = (StopwatchTimes) data;
        if (times.startedAt == null) {
            return 0L;
        }
        long end = times.pausedAt != null ? times.pausedAt : now(time);
        return Math.max(0L, end - times.startedAt - times.pausedDuration);
    }

    public long getElapsedTime(Long time) {
        return getTime(time);
    }

    public long elapsedMillis(Long time) {
        return getTime(time);
    }

    /** Timer only: what is left of the duration, never below 0. */
    public long getRemainingTime(Long time) {
        TimerData timerData = (TimerData) data;
        // A duration of 60000 with 45000 run leaves 15000. With 70000 run it leaves 0.
        return Math.max(0L, timerData.duration - getTime(time));
    }

    /** The total time a lap taken at this moment records. */
    public long lapTimeAt(Long time) {
        return getTime(time);
    }

    /** Starts, or resumes after a pause; a running clock is left as it is. */
    public void start(Long time) {
        long at = now(time);
        if (kind == 1) {
            TimerData timerData = (TimerData) data;
            // The first start does not clear pausedDuration here; reset zeroes it instead.
            if (timerData.startTime == null) {
                timerData.startTime = at;
                timerData.pauseTime = null;
            } else if (timerData.pauseTime != null) {
                // Paused at 4000 and resumed at 6500 adds 2500 to the paused total.
                timerData.pausedDuration += at - timerData.pauseTime;
                timerData.pauseTime = null;
            }
            return;
        }
        StopwatchTimes times = (StopwatchTimes) data;
        if (times.startedAt == null) {
            times.startedAt = at;
            times.pausedAt = null;
            // The stopwatch zeroes the paused total itself on a first start.
            times.pausedDuration = 0L;
        } else if (times.pausedAt != null) {
            times.pausedDuration += at - times.pausedAt;
            times.pausedAt = null;
        }
    }

    public void pause(Long time) {
        // Pausing a clock that is paused or not started does nothing, so the first pause moment is
        // kept.
        if (!isRunning()) {
            return;
        }
        if (kind == 1) {
            ((TimerData) data).pauseTime = now(time);
        } else {
            ((StopwatchTimes) data).pausedAt = now(time);
        }
    }

    /** Back to not started; the timer keeps its duration. */
    public void reset() {
        // After reset, isRunning is false and getTime returns 0.
        if (kind == 1) {
            TimerData timerData = (TimerData) data;
            timerData.startTime = null;
            timerData.pauseTime = null;
            timerData.pausedDuration = 0L;
            return;
        }
        StopwatchTimes times = (StopwatchTimes) data;
        times.startedAt = null;
        times.pausedAt = null;
        times.pausedDuration = 0L;
    }
}
