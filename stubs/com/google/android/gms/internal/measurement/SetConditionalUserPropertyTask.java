// Stand-in for the measurement SDK's set-conditional-user-property task (kind 0).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class SetConditionalUserPropertyTask implements Runnable {
    public final MeasurementClient sdk;
    public final Bundle bundle;
    public final int kind;

    public SetConditionalUserPropertyTask(MeasurementClient sdk, Bundle bundle, int kind) {
        this.sdk = sdk;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        sdk.conditionalUserProperties.add(new Bundle(bundle));
    }
}
