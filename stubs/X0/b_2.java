// Stand-in for the Mobile Ads SDK's background load task: loads the rewarded ad.
package X0;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import r1.S0_2;

public final class b_2 implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final P0.e_2 request;
    public final RewardedAdLoadCallback callback;
    public final int kind;

    public b_2(Context context, String adUnitId, P0.e_2 request, RewardedAdLoadCallback callback, int kind) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        new S0_2(context, adUnitId).a(request.a, callback);
    }
}
