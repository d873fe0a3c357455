// Stand-in for the Mobile Ads SDK's flag initialisation; p is the "load in background" flag.
package r1;

import android.content.Context;

public final class h_2 {
    public static final String p = "gads:rewarded_load_in_background";

    private h_2() {
    }

    public static void a(Context context) {
    }
}
