// Stand-in for the measurement SDK's break/return value.
package com.google.android.gms.internal.measurement;

public class p_2 extends o_2 {
    public final o_2 value;

    public p_2(o_2 value) {
        this.value = value;
    }
}
