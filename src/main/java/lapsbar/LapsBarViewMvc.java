/*
 * A view that shows the laps in a RecyclerView.
 */
package lapsbar;

import androidx.recyclerview.widget.RecyclerView;

import app.mvc.BaseViewMvc;

/**
 * The laps bar: a horizontal list of the laps; adapter is the one currently shown.
 */
public final class LapsBarViewMvc extends BaseViewMvc {
    public RecyclerView recyclerView;
    /**
     * Replaced when a different adapter is shown.
     */
    public Object adapter;
}
