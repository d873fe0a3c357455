// Stand-in for the measurement SDK's script value; b is the undefined value.
package com.google.android.gms.internal.measurement;

public class o_2 {
    public static final o_2 b = new o_2();

    /** Truthiness; the undefined value is false. */
    public Boolean d() {
        return Boolean.FALSE;
    }
}
