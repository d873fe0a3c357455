/*
 * Runs one quick-menu item when its Runnable fires: it invokes the matching Function0 held by the
 * actions object, logs a "quick_menu" analytics event that names the item, then closes the menu.
 * Any kind other than 0 or 1 takes the exit-full-screen branch.
 */
package actions;

import android.os.Bundle;

import ads.AdManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import menu.QuickMenu;

import kotlin.jvm.functions.Function0;

/** Kind 0 switches timer and stopwatch, 1 enters full screen, 2 leaves it; the menu closes after. */
public final class QuickMenuAction implements Runnable {
    public final AdManager actions;
    public final QuickMenu menu;
    public final int kind;

    public QuickMenuAction(AdManager actions, QuickMenu menu, int kind) {
        this.actions = actions;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String item;
        switch (this.kind) {
            case 0:
                item = "timer";
                ((Function0) this.actions.context).invoke();
                break;
            case 1:
                item = "full_screen";
                ((Function0) this.actions.fullScreenAction).invoke();
                break;
            default:
                item = "exit_full_screen";
                ((Function0) this.actions.exitFullScreenAction).invoke();
                break;
        }
        // The event records which branch ran, so kind 1 logs item "full_screen". Closing comes
        // last, after both the action and the log.
        Bundle bundle = new Bundle();
        bundle.putString("item", item);
        ((FirebaseAnalytics) this.actions.closeButton).logEvent("quick_menu", bundle);
        this.menu.close();
    }
}
