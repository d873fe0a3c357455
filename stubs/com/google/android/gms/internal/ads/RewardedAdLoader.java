// Stand-in for the Mobile Ads SDK's rewarded-ad loader: the placeholder ad loads at once.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import nativeads.LoadedRewardedAd;
import nativeads.PlaceholderRewardedAd;

public final class RewardedAdLoader {
    public final Context context;
    public final String adUnitId;

    public RewardedAdLoader(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void load(Object request, RewardedAdLoadCallback callback) {
        callback.onAdLoaded(new LoadedRewardedAd(new PlaceholderRewardedAd()));
    }
}
