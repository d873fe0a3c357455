/*
 * Base class for one tab. TabbedFragment sets button and content, then calls inflateContent. For a
 * tab without a layout, inflateContent fills content with the settings frame and runs styleHeader
 * and buildPreviews; every tab then runs setUpViews and bindViews. Subclasses override those empty
 * hooks. Several getters return the same button or content under different names, and release
 * drops both views so that a new fragment view can set them again.
 */
package tabs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvanex.xtop.MainActivity;
import com.velvanex.xtop.R;

import gesture.ActivityGestureListener;

/**
 * One tab of a TabbedFragment: its button in the tab bar and its content, inflated on first
 * selection. A tab without a layout gets the settings screen frame (header image and container),
 * filled by styleHeader and buildPreviews.
 */
public abstract class Screen {
    public final String id;
    public final int iconRes;
    public final Integer layoutRes;
    public final TabbedFragment window;
    public ViewGroup content;
    public View button;

    /**
     * A null layoutRes selects the settings frame in inflateContent.
     */
    public Screen(String id, int iconRes, Integer layoutRes, TabbedFragment window) {
        this.id = id;
        this.iconRes = iconRes;
        this.layoutRes = layoutRes;
        this.window = window;
    }

    public String getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Integer getLayoutRes() {
        return layoutRes;
    }

    public TabbedFragment getTabbedFragment() {
        return window;
    }

    public ViewGroup getContent() {
        return content;
    }

    public void setContent(ViewGroup content) {
        this.content = content;
    }

    public View getButton() {
        return button;
    }

    public void setButton(View button) {
        this.button = button;
    }

    /** The tab's button in the tab bar. */
    public View getItemView() {
        return button;
    }

    /** The tab's content, shown while the tab is selected. */
    public View getIndicator() {
        return content;
    }

    public ViewGroup getTabContentView() {
        return content;
    }

    public ViewGroup getView() {
        return content;
    }

    public ViewGroup rootView() {
        return content;
    }

    /** The screen frame's container that buildPreviews fills. */
    public ViewGroup container() {
        // Works only after content is set and the settings frame inflated; if content lacks
        // screen_container, findViewById returns null.
        return (ViewGroup) content.findViewById(R.id.screen_container);
    }

    public Activity activity() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return window.requireActivity();
    }

    public ActivityGestureListener getControllerCompositionRoot() {
        // Built on first use and cached on the fragment, so all tabs of one fragment share it.
        if (window.controllerCompositionRoot == null) {
            window.controllerCompositionRoot = new ActivityGestureListener(14, ((MainActivity) window.requireActivity()).getActivityCompositionRoot());
        }
        return window.controllerCompositionRoot;
    }

    /** Called by TabbedFragment once content is set and added to tab_content. */
    public void inflateContent() {
        if (layoutRes == null) {
            // attachToRoot is true, so the frame goes straight into content and the header lookup
            // below can find it.
            LayoutInflater.from(content.getContext()).inflate(R.layout.settings_screen, content, true);
            ((ImageView) content.findViewById(R.id.screen_header_image_view)).setImageResource(iconRes);
            // styleHeader runs before buildPreviews, and both run before setUpViews, so the frame
            // is already in place for the later hooks.
            styleHeader();
            buildPreviews();
        }
        // Runs for every tab, whether or not it has a layout.
        setUpViews();
        bindViews();
    }

    /** Rebuilds the main clock in the stored "current_number_format" style. */
    public void updateMainClock() {
        ((MainActivity) window.requireActivity()).updateMainClock();
    }

    public void onButtonCreated() {
    }

    public void styleHeader() {
    }

    public void buildPreviews() {
    }

    public void setUpViews() {
    }

    public void bindViews() {
    }

    public void refresh() {
    }

    /** Drops the views of a destroyed fragment view; the next view inflates them again. */
    public void release() {
        // Only the views are dropped; id, iconRes and layoutRes stay, so the same Screen can be
        // used again.
        content = null;
        button = null;
    }
}
