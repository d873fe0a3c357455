/*
 * Stores a rewarded ad in its manager once the ad has loaded, then calls onRewardedAdLoaded on
 * each of the manager's callbacks.
 */
package app.adload;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;

import app.ads.DependencyContainer;
import nativeads.LoadedRewardedAd;
import rewards.RewardedAdListener;

/**
 * Keeps the loaded rewarded ad in its manager and tells the manager's callbacks.
 */
public final class AdLoadListener extends RewardedAdLoadCallback {
    public final DependencyContainer rewardedAdManager;

    public AdLoadListener(DependencyContainer rewardedAdManager) {
        this.rewardedAdManager = rewardedAdManager;
    }

    @Override
    public void onAdLoaded(LoadedRewardedAd ad) {
        rewardedAdManager.listeners = ad;
        // Loops over a copy of callbacks, so a callback may add or remove itself inside
        // onRewardedAdLoaded without a ConcurrentModificationException.
        for (RewardedAdListener listener : new ArrayList<RewardedAdListener>((ArrayList<RewardedAdListener>) rewardedAdManager.callbacks)) {
            listener.onRewardedAdLoaded();
        }
    }
}
