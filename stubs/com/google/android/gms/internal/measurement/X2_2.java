// Stand-in for the measurement SDK's client flag holder (vendor code no registry serves): m gives the flag set.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class X2_2 {
    public static final Supplier<Object> m = Z2_2::new;
}
