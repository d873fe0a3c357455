// Stand-in for the Mobile Ads SDK's flag initialisation; REWARDED_LOAD_IN_BACKGROUND is the "load in
// background" flag.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdFlags {
    public static final String REWARDED_LOAD_IN_BACKGROUND = "gads:rewarded_load_in_background";

    private AdFlags() {
    }

    public static void initialize(Context context) {
    }
}
