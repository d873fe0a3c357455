/*
 * Pixel conversion helper for sizes given in dp.
 */
package util;

import android.content.res.Resources;

public final class Utils {

    /** Converts density-independent pixels to pixels with the system display density. */
    public static int dpToPx(int dp) {
        // Uses the system display density, not the app's resources; for example, 5 dp at density
        // 1.5 gives 7.5, which Math.round turns into 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
