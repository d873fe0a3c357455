/*
 * Checks StopwatchClockModel's time arithmetic with explicit millisecond timestamps, so no real
 * clock takes part. The helpers choose the mode by the constructor argument and assign the
 * matching data object. Each check then follows start, pause and reset calls made at given times.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import timermodel.TimerData;

public class StopwatchClockModelTest {

    private static StopwatchClockModel stopwatch() {
        StopwatchClockModel model = new StopwatchClockModel(0);
        model.data = new StopwatchTimes();
        return model;
    }

    private static StopwatchClockModel timer(long duration) {
        StopwatchClockModel model = new StopwatchClockModel(1);
        model.data = new TimerData(false, duration);
        return model;
    }

    @Test
    public void stopwatchCountsWithoutItsPauses() {
        StopwatchClockModel model = stopwatch();
        // Before any start the time is 0, whatever now is.
        assertEquals(0L, model.getTime(5000L));
        model.start(1000L);
        assertTrue(model.isRunning());
        // 3500 - 1000 = 2500.
        assertEquals(2500L, model.getTime(3500L));
        model.pause(4000L);
        assertFalse(model.isRunning());
        // Paused at 4000, the time stays at 3000.
        assertEquals(3000L, model.getTime(60000L));
        model.start(10000L);
        assertEquals(4000L, model.getTime(11000L));
        model.pause(12000L);
        model.start(20000L);
        // Runs of 3000, 2000 and 3000 ms add up to 8000. The gaps between each pause and the next
        // start are left out.
        assertEquals(8000L, model.getTime(23000L));
    }

    @Test
    public void startWhileRunningAndPauseWhilePausedChangeNothing() {
        StopwatchClockModel model = stopwatch();
        model.start(1000L);
        model.start(2000L);
        // The second start is ignored, so time counts from 1000, and 3000 - 1000 = 2000.
        assertEquals(2000L, model.getTime(3000L));
        model.pause(4000L);
        model.pause(9000L);
        // The second pause is ignored too, so the time stays at the 3000 reached at 4000.
        assertEquals(3000L, model.getTime(9000L));
    }

    @Test
    public void resetReturnsToZeroAndNotRunning() {
        StopwatchClockModel model = stopwatch();
        model.start(1000L);
        model.pause(2000L);
        model.reset();
        assertFalse(model.isRunning());
        assertEquals(0L, model.getTime(50000L));
        assertNull(((StopwatchTimes) model.data).startedAt);
        model.start(60000L);
        // After a reset, a start counts from zero again.
        assertEquals(500L, model.getTime(60500L));
    }

    @Test
    public void lapTimeIsTheElapsedTimeAtTheLap() {
        StopwatchClockModel model = stopwatch();
        model.start(1000L);
        model.pause(2000L);
        model.start(3000L);
        // 1000 ms before the pause plus 2000 ms since 3000 gives 3000.
        assertEquals(3000L, model.lapTimeAt(5000L));
    }

    @Test
    public void timerRemainingTimeAcrossPauses() {
        StopwatchClockModel model = timer(90000L);
        assertEquals(90000L, model.getRemainingTime(0L));
        model.start(0L);
        assertEquals(80000L, model.getRemainingTime(10000L));
        model.pause(10000L);
        // While paused, the remaining time stays at 80000.
        assertEquals(80000L, model.getRemainingTime(25000L));
        model.start(25000L);
        // Resuming adds the 15000 ms pause, from 10000 to 25000, to pausedDuration.
        assertEquals(15000L, ((TimerData) model.data).pausedDuration);
        // 90000 - (30000 - 0 - 15000) = 75000.
        assertEquals(75000L, model.getRemainingTime(30000L));
    }

    @Test
    public void timerRemainingTimeStopsAtZero() {
        StopwatchClockModel model = timer(1000L);
        model.start(0L);
        // It would be -4000, but the remaining time stops at 0.
        assertEquals(0L, model.getRemainingTime(5000L));
    }

    @Test
    public void timerResetKeepsTheDuration() {
        StopwatchClockModel model = timer(90000L);
        model.start(0L);
        model.pause(5000L);
        model.reset();
        TimerData data = (TimerData) model.data;
        assertNull(data.startTime);
        assertNull(data.pauseTime);
        assertEquals(0L, data.pausedDuration);
        // The remaining time is the full duration again, however late now is.
        assertEquals(90000L, model.getRemainingTime(99999L));
    }
}
