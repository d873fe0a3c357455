/*
 * Holds an action that a button runs when it is clicked.
 */
package controls;

/** A button whose click (presets.ClickHandler kind 3) performs its action. */
public final class ControlButton {
    public final Action action;

    public ControlButton(Action action) {
        this.action = action;
    }

    /**
     * Has no arguments and no result, so any side effect fits.
     */
    public interface Action {
        void perform();
    }
}
