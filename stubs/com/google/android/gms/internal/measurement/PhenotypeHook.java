// Stand-in for the measurement SDK's flag-phenotype hook; nothing to load here.
package com.google.android.gms.internal.measurement;

public final class PhenotypeHook {
    private PhenotypeHook() {
    }

    public static void load() {
    }
}
