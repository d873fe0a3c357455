/*
 * Static-only holder that is never instantiated; it reports the API level so callers can branch on
 * the platform version.
 */
package views;

import android.os.Build;

/**
 * Facts about the platform the views run on.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The platform's API level. */
    public static int getVersion() {
        return Build.VERSION.SDK_INT;
    }
}
