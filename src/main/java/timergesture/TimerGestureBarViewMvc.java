/*
 * Shows the timer's gesture hints in one of three states and passes its layout to the stopwatch
 * gesture bar superclass, whose view lookups the constructor relies on. Each show method sets all
 * four hint views and the shared icon, so they can be called in any order and still leave the bar
 * fully in the chosen state. Both gesture hints are always visible; the reset hint shows only when
 * stopped. The icon is pause while running and play otherwise.
 */
package timergesture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvanex.xtop.R;

import stopwatchgesture.StopwatchGestureBarViewMvc;

/**
 * Gesture hints of the timer: primaryGesture is the start/pause hint, secondaryGesture the reset
 * hint (resetIcon and resetLabel).
 */
public final class TimerGestureBarViewMvc extends StopwatchGestureBarViewMvc {
    public final View primaryGesture;
    public final View secondaryGesture;
    public final View resetLabel;
    public final View resetIcon;

    public TimerGestureBarViewMvc(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.timer_gesture_bar);
        primaryGesture = findViewById(R.id.primary_gesture);
        secondaryGesture = findViewById(R.id.secondary_gesture);
        resetLabel = findViewById(R.id.reset_label);
        resetIcon = findViewById(R.id.reset_icon);
    }

    public void showRunning() {
        primaryGesture.setVisibility(View.VISIBLE);
        secondaryGesture.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden reset hint takes no space in the layout.
        resetLabel.setVisibility(View.GONE);
        resetIcon.setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.icon)).setImageResource(R.drawable.ic_pause);
    }

    public void showStopped() {
        primaryGesture.setVisibility(View.VISIBLE);
        secondaryGesture.setVisibility(View.VISIBLE);
        resetLabel.setVisibility(View.VISIBLE);
        resetIcon.setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.icon)).setImageResource(R.drawable.ic_play);
    }

    /**
     * Idle matches running except for the play icon; only the stopped state offers the reset hint.
     */
    public void showIdle() {
        primaryGesture.setVisibility(View.VISIBLE);
        secondaryGesture.setVisibility(View.VISIBLE);
        resetLabel.setVisibility(View.GONE);
        resetIcon.setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.icon)).setImageResource(R.drawable.ic_play);
    }
}
