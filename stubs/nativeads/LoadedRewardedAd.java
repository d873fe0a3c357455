// Stand-in for the Mobile Ads SDK's RewardedAd: the loaded ad and its callback holder.
package nativeads;

public final class LoadedRewardedAd {
    public final CallbackHolder callbackHolder = new CallbackHolder();
    public final RewardedAdBinder binder;

    public LoadedRewardedAd(RewardedAdBinder binder) {
        this.binder = binder;
    }
}
