/*
 * A single listener, set apart from the inherited listener set; each setListener call replaces the
 * one before.
 */
package buttons;

import app.observable.ObservableViewMvc;

/**
 * A bottom bar of buttons; its presses go to the one listener set last.
 */
public class ButtonsBarViewMvc extends ObservableViewMvc {
    public Object listener;

    public void setListener(Object listener) {
        this.listener = listener;
    }
}
