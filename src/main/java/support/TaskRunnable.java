/*
 * One tick of the clock runner, which reschedules itself. It marks the runner running, calls each
 * listener and posts itself again every TICK_MILLIS. Once the runner's stopped flag is set, it
 * marks the runner not running instead. The runner's fields are cast to the types this needs:
 * AtomicBoolean flags, an ArrayList of RunnerListener and a Handler.
 */
package support;

import android.os.Handler;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.DependencyContainer;
import stopwatch.RunnerListener;

/**
 * The clock runner's tick (kind 23): calls every runner listener, then posts itself again on the
 * runner's handler until the runner is stopped.
 */
public final class TaskRunnable implements Runnable {
    /**
     * 10 ms allows up to 100 ticks a second; the real spacing grows by the time the listeners
     * take.
     */
    public static final long TICK_MILLIS = 10L;
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        DependencyContainer runner = (DependencyContainer) target;
        ((AtomicBoolean) runner.running).set(true);
        // A copy, so a listener may remove itself during the tick.
        for (Object listener : new ArrayList<>((ArrayList<?>) runner.runnerListeners)) {
            ((RunnerListener) listener).onTick();
        }
        Handler handler = (Handler) runner.callbacks;
        // Removing first keeps one chain of ticks even when the tick was posted twice.
        handler.removeCallbacks(this);
        // The stopped flag is read after the listeners have run, so a stop requested during a tick
        // ends the chain on this tick.
        if (!((AtomicBoolean) runner.stopped).get()) {
            handler.postDelayed(this, TICK_MILLIS);
        } else {
            ((AtomicBoolean) runner.running).set(false);
        }
    }
}
