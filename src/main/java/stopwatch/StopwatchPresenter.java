/*
 * Ties together the stopwatch model, the tick runner, the clock view and the button bar. The
 * constructor restores saved times and adds a tick listener to the runner. It then brings the
 * clock and buttons to the restored state, restarting ticks if the stopwatch was left running.
 * start, pause and reset each change the model and save it at once, then start or stop ticks, then
 * update the buttons and the clock.
 */
package stopwatch;

import java.util.ArrayList;

import app.ads.DependencyContainer;
import app.clock.ClockViewHolder;
import app.ui.main.SettingsStore;
import callbacks.TickCallback;
import json.JsonSerializer;
import main.ContextCallback;
import model.StopwatchClockModel;
import model.StopwatchTimes;
import stopwatchbar.StopwatchButtonsBarViewMvc;

/**
 * Drives the stopwatch: the model keeps the times, the runner's ticks redraw the clock while it
 * runs, and the button bar follows the state. A null time means now. The runner's onResume() is
 * its stop. The times are kept as "stopwatch_data" JSON in the settings store and restored when the
 * presenter is built, so they outlive the activity.
 */
public final class StopwatchPresenter {
    public final StopwatchClockModel model;
    public final DependencyContainer runner;
    public ClockViewHolder clockView;
    public final StopwatchButtonsBarViewMvc buttonsBar;
    public final RunnerListener runnerListener;
    public final SettingsStore storage;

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
        this.storage = storage;
        String savedJson = storage.preferences.getString("stopwatch_data", null);
        StopwatchTimes savedTimes = savedJson != null ? (StopwatchTimes) new JsonSerializer().fromJson(StopwatchTimes.class, savedJson) : null;
        // Restored times replace the model's data before the first refresh, so the clock first
        // shows the saved value.
        if (savedTimes != null) {
            model.data = savedTimes;
        }
        this.runnerListener = new TickCallback(0, this);
        ((ArrayList) runner.runnerListeners).add(runnerListener);
        // The bar needs the presenter before any button can act; until then its handlers return
        // early.
        buttonsBar.presenter = this;
        refresh();
        if (model.isRunning()) {
            buttonsBar.showState("running");
            runner.scheduleRefresh();
        } else {
            // A stopwatch that is not running but shows time above zero counts as paused, which
            // keeps reset enabled; zero counts as stopped.
            buttonsBar.showState(model.getTime(null) > 0L ? "paused" : "stopped");
        }
    }

    /** Redraws the clock; the runner calls it on every tick. */
    public void refresh() {
        clockView.setTime(model.getTime(null));
    }

    /** Saves the model's times under "stopwatch_data". */
    private void save() {
        // Saved after every change, so a restart sees the latest start, pause or reset.
        storage.preferences.edit().putString("stopwatch_data", new JsonSerializer().toJson(model.data)).apply();
    }

    public void start(Long time) {
        model.start(time);
        save();
        // Ticks are scheduled before the state is shown, so the clock keeps moving from the new
        // start.
        runner.scheduleRefresh();
        buttonsBar.showState("running");
        refresh();
    }

    public void pause(Long time) {
        model.pause(time);
        save();
        // Ticks stop once the model is paused, and the final refresh then shows the frozen time.
        runner.onResume();
        buttonsBar.showState("paused");
        refresh();
    }

    public void reset() {
        model.reset();
        save();
        runner.onResume();
        buttonsBar.showState("stopped");
        // This last refresh shows the reset time, because no more ticks will come.
        refresh();
    }
}
