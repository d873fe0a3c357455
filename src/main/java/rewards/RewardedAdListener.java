/*
 * CallbackRelay calls loadPurchaseState after storing the grant time, so implementations already
 * see the new reward when they read.
 */
package rewards;

/**
 * Told by the rewarded-ad manager when its ad has loaded, and when the ad state must be read
 * again (a reward was granted).
 */
public interface RewardedAdListener {
    void onRewardedAdLoaded();

    void loadPurchaseState();
}
