/*
 * Inflates the remove-ad window and turns clicks on its buy and close buttons into calls on every
 * registered RemoveAdWindowListener. The parent is passed only for layout parameters and the view
 * is not attached to it, so the caller must add rootView. Any listener in the set that is not a
 * RemoveAdWindowListener fails the cast when a button is clicked.
 */
package app.removead;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.advertising.AdViewConfig;
import app.dispatch.RemoveAdWindowListener;
import app.observable.ObservableViewMvc;
import com.velvanex.xtop.R;

/**
 * The remove-ad window: the rewarded-ad button (wired by the activity once the ad loads), the
 * "buy no ads" button with its status text, and a close button.
 */
public final class RemoveAdWindowViewMvc extends ObservableViewMvc {
    public final AdViewConfig config;

    public RemoveAdWindowViewMvc(LayoutInflater inflater, ViewGroup parent, AdViewConfig config) {
        this.config = config;
        this.rootView = inflater.inflate(R.layout.remove_ad_window, parent, false);
        // The set is read at click time, so listeners registered after construction are still
        // called.
        findViewById(R.id.buy_no_ads_button).setOnClickListener(view -> {
            for (Object listener : listeners) {
                ((RemoveAdWindowListener) listener).onBuyClicked();
            }
        });
        findViewById(R.id.remove_ad_close).setOnClickListener(view -> {
            for (Object listener : listeners) {
                ((RemoveAdWindowListener) listener).onCloseClicked();
            }
        });
    }
}
