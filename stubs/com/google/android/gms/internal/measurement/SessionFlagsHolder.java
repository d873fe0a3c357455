// Stand-in for the measurement SDK's session flag holder (vendor code no registry serves): supplier gives the flag set.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class SessionFlagsHolder {
    public static final Supplier<SessionFlags> supplier = SessionFlagsImpl::new;
}
