// Stand-in for the Mobile Ads SDK's RewardedAdLoadCallback.
package com.google.android.gms.ads.rewarded;

import nativeads.LoadedRewardedAd;

public abstract class RewardedAdLoadCallback {
    public abstract void onAdLoaded(LoadedRewardedAd ad);
}
