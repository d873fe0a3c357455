/*
 * Finds the selected theme preview by its fully opaque selection overlay and scrolls the view that
 * holds the previews to that preview's left and top.
 */
package app.screens;

import android.view.View;
import android.view.ViewGroup;

import com.velvanex.xtop.R;

/**
 * After the theme previews are laid out, scrolls their container so the selected preview is in
 * view. Runs once.
 */
public final class ThemePreviewLayoutListener implements View.OnLayoutChangeListener {
    public final ThemeScreen screen;

    public ThemePreviewLayoutListener(ThemeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so later layout passes, including one caused by the scroll, do not run it
        // again.
        view.removeOnLayoutChangeListener(this);
        ViewGroup previews = view.findViewById(R.id.settings_themes_linear_container);
        for (int i = 0; i < previews.getChildCount(); i++) {
            View child = previews.getChildAt(i);
            // Only an alpha of exactly 1 counts as selected. If no preview matches, no scroll
            // happens.
            if (child.findViewById(R.id.selection_overlay).getAlpha() == 1f) {
                view.scrollTo(child.getLeft(), child.getTop());
                return;
            }
        }
    }
}
