// Stand-in for the measurement SDK's session flags (vendor code no registry serves); reads false.
package com.google.android.gms.internal.measurement;

public final class x3 implements y3 {
    public static final Z2_2.Flag a = new Z2_2.Flag(Boolean.FALSE);
}
