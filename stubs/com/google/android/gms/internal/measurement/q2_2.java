// Stand-in for a measurement SDK internal object chosen by kind (I1.c holds kind 9).
package com.google.android.gms.internal.measurement;

public final class q2_2 {
    public final int kind;

    public q2_2(int kind) {
        this.kind = kind;
    }
}
