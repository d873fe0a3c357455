/*
 * Inflates a gesture bar and fills its image views with icons looked up in gestureIcons.
 * Subclasses pass their own layout through the protected constructor and share the same icon
 * table.
 */
package stopwatchgesture;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;

import com.velvanex.xtop.R;

import app.mvc.BaseViewMvc;

/**
 * Shows which gesture runs each stopwatch action. gestureIcons maps a gesture number (as stored in
 * the settings, plus one) to its icon.
 */
public class StopwatchGestureBarViewMvc extends BaseViewMvc {
    public final HashMap<Integer, Integer> gestureIcons = new HashMap<>();

    public StopwatchGestureBarViewMvc(LayoutInflater inflater, ViewGroup parent) {
        this(inflater, parent, R.layout.stopwatch_gesture_bar);
    }

    protected StopwatchGestureBarViewMvc(LayoutInflater inflater, ViewGroup parent, int layout) {
        rootView = inflater.inflate(layout, parent, false);
        // Keys 1 to 6 are the stored gesture numbers plus one, so a stored 0 maps to key 1, swipe
        // up.
        gestureIcons.put(1, R.drawable.ic_gesture_swipe_up);
        gestureIcons.put(2, R.drawable.ic_gesture_swipe_down);
        gestureIcons.put(3, R.drawable.ic_gesture_swipe_left);
        gestureIcons.put(4, R.drawable.ic_gesture_swipe_right);
        gestureIcons.put(5, R.drawable.ic_gesture_double_tap);
        gestureIcons.put(6, R.drawable.ic_gesture_long_press);
    }

    /** Puts the icon of gesture into the image view viewId. */
    public void setGestureIcon(int viewId, Integer gesture) {
        Integer icon = gestureIcons.get(gesture);
        // An unknown gesture or null finds no icon and leaves the view's current image unchanged.
        if (icon != null) {
            ((ImageView) findViewById(viewId)).setImageResource(icon);
        }
    }
}
