// Stand-in for the Mobile Ads SDK's IRewardedAd interface.
package nativeads;

import android.os.RemoteException;

import remote.RemoteObject;

public interface RewardedAdBinder {
    void setCallback(CallbackHolder holder) throws RemoteException;

    void show(RemoteObject activity) throws RemoteException;
}
