/*
 * Sets one window attribute so that window content may draw into the display cutout on the short
 * edges of the screen.
 */
package compat;

import android.view.WindowManager;

/** Display cutout settings; callers check for API 28 first. */
public final class CutoutCompat {
    private CutoutCompat() {
    }

    /** Lets the window extend into the cutout area on the short edges. */
    public static void applyCutoutMode(WindowManager.LayoutParams attributes) {
        // Only the passed attributes object changes; the window sees it once the caller applies
        // these attributes.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
