// Stand-in for the measurement SDK's script value; UNDEFINED is the undefined value.
package com.google.android.gms.internal.measurement;

public class o_2 {
    public static final o_2 UNDEFINED = new o_2();

    /** Truthiness; the undefined value is false. */
    public Boolean toBoolean() {
        return Boolean.FALSE;
    }
}
