// Stand-in for the measurement SDK's clear-conditional-user-property task (kind 1).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class ClearConditionalUserPropertyTask implements Runnable {
    public final MeasurementClient sdk;
    public final String origin;
    public final String name;
    public final Bundle bundle;
    public final int kind;

    public ClearConditionalUserPropertyTask(MeasurementClient sdk, String origin, String name, Bundle bundle, int kind) {
        this.sdk = sdk;
        this.origin = origin;
        this.name = name;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (sdk.conditionalUserProperties) {
            sdk.conditionalUserProperties.removeIf(property -> name.equals(property.getString("name"))
                    && (origin == null || origin.equals(property.getString("origin"))));
        }
    }
}
