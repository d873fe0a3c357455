/*
 * One holder plays two roles, so each method here assumes the ad-manager wiring; calling one on
 * the quick-menu wiring fails a cast. refreshAds reads the purchase flag from the app state's
 * preferences and the reward state from the activity, then shows or hides the ads.
 */
package ads;

import android.content.SharedPreferences;
import android.view.View;

import app.ui.main.AdClickListener;
import com.velvanex.xtop.MainActivity;

/**
 * Two uses share these fields. As the ad manager: context is the activity, container the ad
 * placeholder and closeButton its close image. As the quick-menu actions: context, lapsAction,
 * fullScreenAction, exitFullScreenAction and container are the menu's Function0 actions and
 * closeButton the analytics instance.
 */
public final class AdManager {
    public Object context;
    public Object lapsAction;
    public Object fullScreenAction;
    public Object exitFullScreenAction;
    public Object container;
    public Object closeButton;

    public final void showAds() {
        ((View) this.container).setVisibility(View.VISIBLE);
        ((View) this.closeButton).setVisibility(View.VISIBLE);
        // Ads that come back on resume (a reward ran out) need the close button's listener too.
        ((View) this.closeButton).setOnClickListener(new AdClickListener((MainActivity) this.context, 0));
    }

    public final void hideAds() {
        ((View) this.container).setVisibility(View.GONE);
    }

    /** A purchase or an active reward hides the ads; otherwise they show. */
    public final void refreshAds() {
        // In this role context must be the MainActivity, or the cast throws ClassCastException.
        MainActivity activity = (MainActivity) this.context;
        SharedPreferences preferences = activity.getAppState().preferences;
        // A missing "no_ads_purchased" key counts as not purchased. Ads therefore show until a
        // purchase is recorded or a reward is active.
        if (preferences.getBoolean("no_ads_purchased", false) || activity.rewardedAdManager.isRewardActive()) {
            hideAds();
        } else {
            showAds();
        }
    }
}
