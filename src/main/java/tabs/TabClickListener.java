/*
 * Links one tab to a click on its button: the click hands the tab to TabbedFragment.selectTab,
 * which does the switching.
 */
package tabs;

import android.view.View;

/**
 * Selects its tab in the tabbed fragment when the tab's button is clicked.
 */
public final class TabClickListener implements View.OnClickListener {
    public final TabbedFragment fragment;
    public final Screen tab;

    public TabClickListener(TabbedFragment fragment, Screen tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(tab);
    }
}
