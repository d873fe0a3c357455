// Stand-in for the measurement SDK's service flags (vendor code no registry serves); both read false.
package com.google.android.gms.internal.measurement;

public final class ServiceFlagsImpl implements ServiceFlags {
    public static final ClientFlagsImpl.Flag<Boolean> a = new ClientFlagsImpl.Flag<>(Boolean.FALSE);
    public static final ClientFlagsImpl.Flag<Boolean> b = new ClientFlagsImpl.Flag<>(Boolean.FALSE);
}
