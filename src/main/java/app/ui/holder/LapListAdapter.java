/*
 * Only supplies the row layout to LapAdapter; the rows and their binding come from the superclass.
 */
package app.ui.holder;

import android.content.Context;

import app.ui.main.LapAdapter;
import app.ui.main.LapList;

import com.velvanex.xtop.R;

/**
 * The laps window's list: the lap rows of LapAdapter (number, lap time, total time), with the
 * same row layout as the laps bar.
 */
public final class LapListAdapter extends LapAdapter {

    public LapListAdapter(LapList laps, Context context) {
        super(laps, context, R.layout.lap_bar_item);
    }
}
