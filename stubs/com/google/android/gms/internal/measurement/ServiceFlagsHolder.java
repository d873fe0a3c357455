// Stand-in for the measurement SDK's service flag holder (vendor code no registry serves): supplier gives the flag set.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class ServiceFlagsHolder {
    public static final Supplier<ServiceFlags> supplier = ServiceFlagsImpl::new;
}
