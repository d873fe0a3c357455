// Stand-in for a served rewarded ad: no content; showing it shows, grants the reward and dismisses at once.
package nativeads;

import relay.CallbackRelay;
import remote.RemoteObject;

public final class PlaceholderRewardedAd implements RewardedAdBinder {
    public CallbackHolder holder;

    @Override
    public void setCallback(CallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void show(RemoteObject activity) {
        CallbackRelay relay = holder != null ? (CallbackRelay) holder.callback : null;
        if (relay != null) {
            relay.onAdShowed();
            relay.onUserEarnedReward();
            relay.onAdDismissed();
        }
    }
}
