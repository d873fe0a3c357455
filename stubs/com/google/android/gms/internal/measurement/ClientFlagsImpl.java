// Stand-in for the measurement SDK's client flags (vendor code no registry serves); with no flag
// service each flag reads its default: 0 for numbers, false for switches.
package com.google.android.gms.internal.measurement;

public final class ClientFlagsImpl implements ClientFlags {
    public static final Flag<Long> a = new Flag<>(0L);
    public static final Flag<Long> I = new Flag<>(0L);
    public static final Flag<Long> t = new Flag<>(0L);
    public static final Flag<Long> V = new Flag<>(0L);
    public static final Flag<Long> W = new Flag<>(0L);
    public static final Flag<Long> Y = new Flag<>(0L);

    public static final class Flag<T> {
        private final T defaultValue;

        public Flag(T defaultValue) {
            this.defaultValue = defaultValue;
        }

        public T get() {
            return defaultValue;
        }
    }
}
