/*
 * findViewById searches rootView, so rootView must be set first or the call throws
 * NullPointerException.
 */
package app.mvc;

import android.view.View;

/**
 * A view-layer object that owns an inflated root view.
 */
public class BaseViewMvc {
    public View rootView;

    public View getRootView() {
        return rootView;
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
