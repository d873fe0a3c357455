// Stand-in for the measurement SDK's session flags (vendor code no registry serves); reads false.
package com.google.android.gms.internal.measurement;

public final class SessionFlagsImpl implements SessionFlags {
    public static final ClientFlagsImpl.Flag<Boolean> a = new ClientFlagsImpl.Flag<>(Boolean.FALSE);
}
