// Stand-in for the measurement SDK's ad-unit exposure task: kind 0 begins (records the start), 1 ends.
package com.google.android.gms.internal.measurement;

import android.os.SystemClock;

public final class AdUnitExposureTask implements Runnable {
    public final MeasurementClient sdk;
    public final String name;
    public final int kind;

    public AdUnitExposureTask(MeasurementClient sdk, String name, int kind) {
        this.sdk = sdk;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            sdk.adUnitExposures.put(name, SystemClock.elapsedRealtime());
        } else {
            sdk.adUnitExposures.remove(name);
        }
    }
}
