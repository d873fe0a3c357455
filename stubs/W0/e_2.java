// Stand-in for the Mobile Ads SDK's logger.
package W0;

import android.util.Log;

public final class e_2 {
    private e_2() {
    }

    public static void d(String message) {
        Log.d("Ads", message);
    }
}
