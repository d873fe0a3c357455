// Stand-in for the measurement SDK's client flag holder (vendor code no registry serves): supplier gives the flag set.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class ClientFlagsHolder {
    public static final Supplier<ClientFlags> supplier = ClientFlagsImpl::new;
}
