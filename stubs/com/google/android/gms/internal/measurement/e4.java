// Stand-in for the measurement SDK's flag-phenotype hook; nothing to load here.
package com.google.android.gms.internal.measurement;

public final class e4 {
    private e4() {
    }

    public static void a() {
    }
}
