/*
 * Robolectric tests of the tick loop that a DependencyContainer runs on the main looper. Listeners
 * tick only after scheduleRefresh. The test expects onResume to stop the loop and set stopped,
 * while pause only halts the ticks. Reposting the tick runnable starts a single loop again. Time
 * is fake: idle moves the looper clock forward and runs whatever falls due.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stopwatch.RunnerListener;

/** The clock runner (DependencyContainer kind 5). */
@RunWith(RobolectricTestRunner.class)
public class ClockRunnerTest {
    private static final class Counter implements RunnerListener {
        int ticks;

        @Override
        public void onTick() {
            ticks++;
        }
    }

    private static void idle(long millis) {
        // Messages posted during the span also run if they fall due inside it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void ticksListenersWhileStartedAndStopsOnStop() {
        DependencyContainer runner = new DependencyContainer();
        Counter counter = new Counter();
        ((ArrayList) runner.runnerListeners).add(counter);
        idle(100);
        // Nothing posts ticks before scheduleRefresh, so the count stays zero.
        assertEquals(0, counter.ticks);

        runner.scheduleRefresh();
        idle(100);
        // At least 5 ticks in 100 ms of fake time; the test bounds the count only from below.
        assertTrue(counter.ticks >= 5);

        runner.onResume();
        int stoppedAt = counter.ticks;
        idle(100);
        // Equal counts show that no tick ran after onResume.
        assertEquals(stoppedAt, counter.ticks);
        assertTrue(((AtomicBoolean) runner.stopped).get());
    }

    @Test
    public void pauseDropsTheTickButARepostResumes() {
        DependencyContainer runner = new DependencyContainer();
        Counter counter = new Counter();
        ((ArrayList) runner.listeners).add(counter);
        runner.scheduleRefresh();
        idle(50);
        runner.pause();
        int pausedAt = counter.ticks;
        idle(100);
        // The count freezes, yet stopped stays false; that difference is what separates pause from
        // onResume here.
        assertEquals(pausedAt, counter.ticks);
        assertFalse(((AtomicBoolean) runner.stopped).get());

        // What MainActivity.onResume does; posting twice still gives one chain of ticks.
        ((android.os.Handler) runner.callbacks).post((Runnable) runner.tickRunnable);
        ((android.os.Handler) runner.callbacks).post((Runnable) runner.tickRunnable);
        // Idling 5 ms lets both posts run before the baseline count is taken.
        idle(5);
        int afterRepost = counter.ticks;
        idle(100);
        int perChain = counter.ticks - afterRepost;
        // The test accepts 5 to 11 ticks over the next 100 ms as the rate of a single chain.
        assertTrue(perChain >= 5 && perChain <= 11);
    }
}
