package stopwatch;

import java.util.ArrayList;

import app.ads.DependencyContainer;
import app.clock.ClockViewHolder;
import app.ui.main.SettingsStore;
import callbacks.TickCallback;
import main.ContextCallback;
import model.StopwatchClockModel;
import stopwatchbar.StopwatchButtonsBarViewMvc;

/**
 * Drives the stopwatch: the model keeps the times, the runner's ticks redraw the clock while it
 * runs, and the button bar follows the state. A null time means now. The runner's onResume() is
 * its stop. The settings store and context callback that MainActivity hands in are not needed here.
 */
public final class StopwatchPresenter {
    public final StopwatchClockModel model;
    public final DependencyContainer runner;
    public ClockViewHolder clockView;
    public final StopwatchButtonsBarViewMvc buttonsBar;
    public final RunnerListener runnerListener;

    public StopwatchPresenter(
            StopwatchClockModel model,
            DependencyContainer runner,
            ClockViewHolder clockView,
            StopwatchButtonsBarViewMvc buttonsBar,
            SettingsStore storage,
            ContextCallback contextCallback) {
        this.model = model;
        this.runner = runner;
        this.clockView = clockView;
        this.buttonsBar = buttonsBar;
        this.runnerListener = new TickCallback(0, this);
        ((ArrayList) runner.runnerListeners).add(runnerListener);
        buttonsBar.presenter = this;
        refresh();
        if (model.isRunning()) {
            buttonsBar.showState("running");
            runner.scheduleRefresh();
        } else {
            buttonsBar.showState(model.getTime(null) > 0L ? "paused" : "stopped");
        }
    }

    /** Redraws the clock; the runner calls it on every tick. */
    public void refresh() {
        clockView.setTime(model.getTime(null));
    }

    public void start(Long time) {
        model.start(time);
        runner.scheduleRefresh();
        buttonsBar.showState("running");
        refresh();
    }

    public void pause(Long time) {
        model.pause(time);
        runner.onResume();
        buttonsBar.showState("paused");
        refresh();
    }

    public void reset() {
        model.reset();
        runner.onResume();
        buttonsBar.showState("stopped");
        refresh();
    }
}
