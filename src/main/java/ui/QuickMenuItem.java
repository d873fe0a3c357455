/*
 * Binds a name and a context to a view whose click listener runs the item's action.
 */
package ui;

import android.content.Context;
import android.view.View;

/** One entry of the quick menu; a click on its view runs its action. */
public final class QuickMenuItem {
    public final String name;
    public final Context context;
    public final View view;
    public Runnable action;

    /**
     * The listener reads action at click time, so the action may be set or replaced later; a null
     * action makes clicks do nothing, and a null view gets no listener.
     */
    public QuickMenuItem(String name, Context context, View view) {
        this.name = name;
        this.context = context;
        this.view = view;
        if (view != null) {
            view.setOnClickListener(v -> {
                if (this.action != null) {
                    this.action.run();
                }
            });
        }
    }
}
