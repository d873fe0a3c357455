// Stand-in for the measurement SDK's parsed script term: a value that evaluates to itself.
package com.google.android.gms.internal.measurement;

public final class z1_2 {
    public final o_2 value;

    public z1_2(o_2 value) {
        this.value = value;
    }
}
