/*
 * Turns button presses into presenter calls and then tells the listener, passing null for the time
 * so that both use now. showState enables lap only while running and reset only while paused, and
 * dims disabled buttons to 60 percent opacity. Both the presenter and the constructor call
 * showState. Until presenter is set, presses do nothing.
 */
package stopwatchbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvanex.xtop.R;

import buttons.ButtonsBarViewMvc;
import events.StopwatchListener;
import stopwatch.StopwatchPresenter;

/**
 * Start/pause, lap and reset buttons of the stopwatch. A press drives the presenter, then the
 * listener (the laps controller).
 */
public final class StopwatchButtonsBarViewMvc extends ButtonsBarViewMvc {
    public StopwatchPresenter presenter;
    public final View startPauseButton;
    public final View lapButton;
    public final View resetButton;

    /** state is "running", "paused" or "stopped". */
    public StopwatchButtonsBarViewMvc(LayoutInflater inflater, ViewGroup parent, String state) {
        // rootView is inflated before the lookups below, which search inside it.
        rootView = inflater.inflate(R.layout.stopwatch_buttons_bar, parent, false);
        startPauseButton = findViewById(R.id.start_pause_button);
        lapButton = findViewById(R.id.lap_button);
        resetButton = findViewById(R.id.reset_button);
        startPauseButton.setOnClickListener(view -> onStartPause());
        lapButton.setOnClickListener(view -> onLap());
        resetButton.setOnClickListener(view -> onReset());
        showState(state);
    }

    public void showState(String state) {
        // Any state other than running and paused, null included, disables both lap and reset, the
        // same as stopped.
        boolean running = "running".equals(state);
        ((ImageView) findViewById(R.id.start_pause_icon)).setImageResource(running ? R.drawable.ic_pause : R.drawable.ic_play);
        lapButton.setEnabled(running);
        lapButton.setAlpha(running ? 1.0F : 0.6F);
        boolean paused = "paused".equals(state);
        resetButton.setEnabled(paused);
        resetButton.setAlpha(paused ? 1.0F : 0.6F);
    }

    public void onStartPause() {
        if (presenter == null) {
            return;
        }
        // The model, not the icon shown, chooses between pause and start.
        if (presenter.model.isRunning()) {
            // The presenter acts first, so the listener sees a stopwatch that is already paused or
            // started.
            presenter.pause(null);
            if (listener != null) {
                ((StopwatchListener) listener).pause(null);
            }
        } else {
            presenter.start(null);
            if (listener != null) {
                ((StopwatchListener) listener).start(null);
            }
        }
    }

    public void onLap() {
        // A lap is checked against the model's running state as well as the button's enabled
        // state.
        if (presenter != null && presenter.model.isRunning() && listener != null) {
            ((StopwatchListener) listener).lap(null);
        }
    }

    public void onReset() {
        if (presenter == null) {
            return;
        }
        // Reset is not gated on paused here; only the disabled button stops it while running.
        presenter.reset();
        if (listener != null) {
            ((StopwatchListener) listener).reset();
        }
    }
}
