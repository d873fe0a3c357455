/*
 * Forwards rewarded-ad callbacks to the DependencyContainer held in target. A granted reward is
 * timestamped in the container's preferences and announced to its listeners, and a dismissal
 * clears its listeners field.
 */
package relay;

import android.content.SharedPreferences;

import java.util.ArrayList;

import app.ads.DependencyContainer;
import rewards.RewardedAdListener;

/**
 * The rewarded ad's full-screen callbacks, relayed to the rewarded-ad manager (kind 8).
 */
public final class CallbackRelay {
    public final int kind;
    public final Object target;

    public CallbackRelay(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onAdShowed() {
    }

    /** Stores the grant time that isRewardGranted measures the 24 hours from; listeners then read the ad state again. */
    public void onUserEarnedReward() {
        // target must be a DependencyContainer whose callback field is a SharedPreferences and
        // whose callbacks field is an ArrayList of RewardedAdListener; any other shape throws
        // ClassCastException.
        DependencyContainer manager = (DependencyContainer) target;
        ((SharedPreferences) manager.callback).edit().putLong("rewarded_ad_granted_at", System.currentTimeMillis()).apply();
        // Iterating a copy lets a listener register or unregister during loadPurchaseState without
        // a ConcurrentModificationException.
        for (Object listener : new ArrayList<>((ArrayList<?>) manager.callbacks)) {
            ((RewardedAdListener) listener).loadPurchaseState();
        }
    }

    /** A shown ad is used up. */
    public void onAdDismissed() {
        ((DependencyContainer) target).listeners = null;
    }
}
