// Stand-in for the Mobile Ads SDK's rewarded-ad loader: the placeholder ad loads at once.
package r1;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import nativeads.LoadedRewardedAd;
import nativeads.PlaceholderRewardedAd;

public final class S0_2 {
    public final Context context;
    public final String adUnitId;

    public S0_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void a(Object request, RewardedAdLoadCallback callback) {
        callback.onAdLoaded(new LoadedRewardedAd(new PlaceholderRewardedAd()));
    }
}
