/*
 * Invokes one of two Function0 actions held by the actions object, chosen by kind. Any non-zero
 * kind invokes container.
 */
package actions;

import ads.AdManager;

import kotlin.jvm.functions.Function0;

/** Kind 0 opens the laps window, any other kind the settings window; both close the menu. */
public final class WindowAction implements Runnable {
    public final AdManager actions;
    public final int kind;

    public WindowAction(AdManager actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            ((Function0) this.actions.lapsAction).invoke();
        } else {
            ((Function0) this.actions.container).invoke();
        }
    }
}
