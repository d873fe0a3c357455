// Stand-in for the Mobile Ads SDK's client-side flag store (INSTANCE.flags): every flag reads false
// here.
package com.google.android.gms.internal.ads;

public final class AdClientSettings {
    public static final AdClientSettings INSTANCE = new AdClientSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(Object flag) {
            return Boolean.FALSE;
        }
    }
}
