// Stand-in for the measurement SDK's service flags (vendor code no registry serves); both read false.
package com.google.android.gms.internal.measurement;

public final class k3_2 implements h3_2 {
    public static final Z2_2.Flag a = new Z2_2.Flag(Boolean.FALSE);
    public static final Z2_2.Flag b = new Z2_2.Flag(Boolean.FALSE);
}
