// Stand-in for the measurement SDK's string getter task: kind 0 app instance id, 1 screen name, 2 screen class, 4 GMP app id.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class GetStringTask implements Runnable {
    public final MeasurementClient sdk;
    public final BundleResultReceiver receiver;
    public final int kind;

    public GetStringTask(MeasurementClient sdk, BundleResultReceiver receiver, int kind) {
        this.sdk = sdk;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        String value;
        switch (kind) {
            case 0:
                value = sdk.appInstanceId;
                break;
            case 1:
                value = sdk.screenName;
                break;
            case 2:
                value = sdk.screenClass;
                break;
            default:
                value = sdk.gmpAppId;
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        receiver.deliver(bundle);
    }
}
