// Stand-in for the measurement SDK's client flags (vendor code no registry serves); with no flag
// service each flag reads its default: 0 for numbers, false for switches.
package com.google.android.gms.internal.measurement;

public final class Z2_2 implements a3_2 {
    public static final Flag a = new Flag(0L);
    public static final Flag I = new Flag(0L);
    public static final Flag t = new Flag(0L);
    public static final Flag V = new Flag(0L);
    public static final Flag W = new Flag(0L);
    public static final Flag Y = new Flag(0L);

    public static final class Flag {
        private final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object a() {
            return defaultValue;
        }
    }
}
