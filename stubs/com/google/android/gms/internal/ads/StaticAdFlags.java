// Stand-in for the Mobile Ads SDK's static flags; LOAD_ON_BACKGROUND_THREAD is off.
package com.google.android.gms.internal.ads;

public final class StaticAdFlags {
    public static final Flag LOAD_ON_BACKGROUND_THREAD = new Flag(false);

    public static final class Flag {
        public final boolean value;

        public Flag(boolean value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
