/*
 * Inflates the timer's button bar and sends presses of its three buttons to the listener inherited
 * from ButtonsBarViewMvc. That listener must be a TimerPresenter or null, because every handler
 * casts it and any other type throws. The start/pause handler decides from the presenter's model
 * at click time whether to pause or start.
 */
package timerbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvanex.xtop.R;

import app.timer.ui.TimerPresenter;
import buttons.ButtonsBarViewMvc;

/**
 * Start/pause, reset and done buttons of the timer; presses go to the listener, a TimerPresenter.
 * paused tells whether the start/pause button shows play.
 */
public final class TimerButtonBarViewMvc extends ButtonsBarViewMvc {
    public final View startPauseButton;
    public final View resetButton;
    public final View doneButton;
    public boolean paused = true;

    public TimerButtonBarViewMvc(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the caller must add rootView to a parent itself; parent only
        // supplies layout parameters here.
        rootView = inflater.inflate(R.layout.timer_button_bar, parent, false);
        startPauseButton = findViewById(R.id.timer_start_pause_button);
        resetButton = findViewById(R.id.timer_reset_button);
        doneButton = findViewById(R.id.timer_done_button);
        startPauseButton.setOnClickListener(view -> {
            // The listener is read at click time rather than when the handler is made, so it may
            // be set after construction; a null listener makes clicks do nothing.
            TimerPresenter presenter = (TimerPresenter) listener;
            if (presenter == null) {
                return;
            }
            if (presenter.model.isRunning()) {
                presenter.pause(null);
            } else {
                presenter.start(null);
            }
        });
        resetButton.setOnClickListener(view -> {
            if (listener != null) {
                ((TimerPresenter) listener).reset();
            }
        });
        doneButton.setOnClickListener(view -> {
            if (listener != null) {
                ((TimerPresenter) listener).done();
            }
        });
    }
}
