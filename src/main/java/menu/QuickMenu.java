/*
 * Shows or hides the quick menu container. The button's touch listener stores the down time of
 * each press. The click listener uses that time and the time of the last close to decide whether
 * to open. close is called from outside as well, so the stored times guard against a press that
 * both closes and reopens the menu.
 */
package menu;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velvanex.xtop.R;

import java.util.ArrayList;

import ui.QuickMenuItem;

/**
 * The quick menu of the main screen: the quick_menu_button opens or closes the quick_menu container
 * that holds the items.
 */
public final class QuickMenu {
    public final Activity activity;
    public final Object container;
    public final ArrayList<QuickMenuItem> items = new ArrayList<>();
    /**
     * MainActivity closes the menu on the touch-down of any touch outside it, the button's too; a
     * press of the button that began by the time the menu closed must not open it again.
     */
    private long closedAt = -1L;
    /**
     * Down time of the button's current press, or -1 when no press is pending.
     */
    private long pressedAt = -1L;

    public QuickMenu(Activity activity) {
        this.activity = activity;
        this.container = (ViewGroup) activity.findViewById(R.id.quick_menu);
        View button = activity.findViewById(R.id.quick_menu_button);
        button.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // getDownTime uses the same uptime clock as SystemClock.uptimeMillis, so it can be
                // compared with closedAt.
                pressedAt = event.getDownTime();
            }
            // Returning false leaves the event unconsumed, so the click listener still fires.
            return false;
        });
        button.setOnClickListener(v -> {
            if (isOpen()) {
                close();
            } else if (pressedAt < 0 || closedAt < pressedAt) {
                open();
            }
            // Clearing the time keeps a stale press from affecting a later click.
            pressedAt = -1L;
        });
    }

    public final boolean isOpen() {
        return ((View) this.container).getVisibility() == View.VISIBLE;
    }

    public final void open() {
        ((View) this.container).setVisibility(View.VISIBLE);
    }

    public final void close() {
        if (isOpen()) {
            // The time is recorded only when the menu was open, so an extra close keeps the
            // earlier time.
            closedAt = SystemClock.uptimeMillis();
        }
        ((View) this.container).setVisibility(View.GONE);
    }

    /** Returns the item with that name, or null. */
    public final QuickMenuItem findItem(String name) {
        for (QuickMenuItem item : this.items) {
            if (item.name.equals(name)) {
                return item;
            }
        }
        return null;
    }
}
