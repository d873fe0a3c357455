// Stand-in for the measurement SDK's service flag holder (vendor code no registry serves): m gives the flag set.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class i3_2 {
    public static final Supplier<Object> m = k3_2::new;
}
