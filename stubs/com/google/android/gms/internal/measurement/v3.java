// Stand-in for the measurement SDK's session flag holder (vendor code no registry serves): m gives the flag set.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class v3 {
    public static final Supplier<Object> m = x3::new;
}
