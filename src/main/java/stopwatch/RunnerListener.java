/*
 * One callback per runner tick; StopwatchPresenter registers a TickCallback through this type.
 */
package stopwatch;

/**
 * Called by the clock runner (app.ads.DependencyContainer) on every tick while it runs.
 */
public interface RunnerListener {
    void onTick();
}
