package menu;

import android.app.Activity;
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

    public QuickMenu(Activity activity) {
        this.activity = activity;
        this.container = (ViewGroup) activity.findViewById(R.id.quick_menu);
        activity.findViewById(R.id.quick_menu_button).setOnClickListener(v -> {
            if (isOpen()) {
                close();
            } else {
                open();
            }
        });
    }

    public final boolean isOpen() {
        return ((View) this.container).getVisibility() == View.VISIBLE;
    }

    public final void open() {
        ((View) this.container).setVisibility(View.VISIBLE);
    }

    public final void close() {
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
