/*
 * Keeps the stopwatch's list of laps, shows it in a RecyclerView and stores it in private
 * SharedPreferences as a JSON array of longs under "laps". The constructor restores that array,
 * shares the resulting LapList with the view model and binds a LapAdapter to the holder. reset()
 * only sets the persisted flag resetLapsOnStart, and the next start() then swaps in an empty list
 * and adapter and clears both the flag and the stored laps. Each lap() appends one entry, notifies
 * the adapter, rewrites the whole stored array and scrolls to the newest row.
 */
package app.stopwatch;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

import app.ui.main.LapAdapter;
import app.ui.main.LapList;
import app.ui.main.LapTime;
import app.ui.main.MainViewModel;
import lapsbar.LapsBarViewMvc;
import model.StopwatchClockModel;
import events.StopwatchListener;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;

import com.velvanex.xtop.R;

public final class LapsController implements StopwatchListener {
    public final LapsBarViewMvc holder;
    public LapAdapter lapsAdapter;
    public final MainViewModel stopwatchState;
    public final StopwatchClockModel clockModel;
    public final Context context;
    public LapList laps;
    public final SharedPreferences prefs;

    public LapsController(
            LapsBarViewMvc holder,
            MainViewModel stopwatchState,
            StopwatchClockModel stopwatchClockModel,
            Context context) {
        Intrinsics.checkNotNullParameter(stopwatchClockModel, "stopwatchClockModel");
        Intrinsics.checkNotNullParameter(context, "context");
        this.holder = holder;
        this.stopwatchState = stopwatchState;
        this.clockModel = stopwatchClockModel;
        this.context = context;
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("com.example.lapwatch.preferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…edPrefFile, MODE_PRIVATE)");
        prefs = sharedPreferences;
        LapList lapList;
        JSONArray jsonArray;
        try {
            // Text that does not parse as a JSON array throws here and leaves an empty array, so
            // the controller starts with no laps.
            jsonArray = new JSONArray(prefs.getString("laps", ""));
        } catch (JSONException exception) {
            jsonArray = new JSONArray();
        }
        if (jsonArray.length() > 0) {
            LapList laps = new LapList();
            int arrayLength = jsonArray.length();

            // An entry that getLong cannot read is dropped while the rest still load, so a stored
            // array of three with one bad entry restores two laps.
            for (int i = 0; i < arrayLength; i++) {
                try {
                    laps.addLap(jsonArray.getLong(i));
                } catch (JSONException exception) {
                    // Ignore exception but still skip this lap.
                }
            }
            lapList = laps;
        } else {
            lapList = new LapList();
        }
        this.laps = lapList;
        Intrinsics.checkNotNull(this.stopwatchState);
        this.stopwatchState.elapsedTime.setValue(this.laps);
        lapsAdapter = new LapAdapter(laps, this.context, R.layout.lap_bar_item);
        RecyclerView lapsView = holder.recyclerView;
        lapsView.setAdapter(lapsAdapter);
        // Scrolls to the last index so that the newest restored lap is visible.
        lapsView.scrollToPosition(lapsAdapter.laps.size() - 1);
        // holder.adapter must always refer to the current adapter, because onLap reads it from
        // there and throws when it is null.
        holder.adapter = lapsAdapter;
    }

    @Override
    public void reset() {
        SharedPreferences.Editor editor = prefs.edit();
        // The laps stay on screen and in storage until the next start(); because the flag is
        // persisted, a pending reset also survives a restart of the app.
        editor.putBoolean("resetLapsOnStart", true);
        editor.apply();
    }

    @Override
    public void start(Long startMillis) {
        if (prefs.getBoolean("resetLapsOnStart", false)) {
            // Rebuilds the list and adapter exactly as the constructor does, then clears the flag
            // and the stored laps so that neither a second start() nor a new controller brings the
            // old ones back.
            laps = new LapList();
            Intrinsics.checkNotNull(stopwatchState);
            stopwatchState.elapsedTime.setValue(laps);
            lapsAdapter = new LapAdapter(laps, context, R.layout.lap_bar_item);
            RecyclerView lapsView = holder.recyclerView;
            lapsView.setAdapter(lapsAdapter);
            lapsView.scrollToPosition(lapsAdapter.laps.size() - 1);
            holder.adapter = lapsAdapter;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("resetLapsOnStart", false);
            editor.putString("laps", "");
            editor.apply();
        }
    }

    @Override
    public void pause(Long pauseMillis) {
    }

    @Override
    public void lap(Long lapMillis) {
        laps.addLap(clockModel.lapTimeAt(lapMillis));
        Intrinsics.checkNotNull(stopwatchState);
        stopwatchState.elapsedTime.setValue(laps);
        if (lapsAdapter != null) {
            lapsAdapter.notifyItemInserted(laps.size() - 1);
        }
        // The stored array is rebuilt from every lap, each written as its startMillis, which is
        // the value the constructor later passes back to addLap.
        JSONArray array = new JSONArray();
        LapAdapter lapsAdapter = this.lapsAdapter;
        Intrinsics.checkNotNull(lapsAdapter);
        Collection<LapTime> lapsCopy = lapsAdapter.laps;

        int size = lapsCopy.size();
        long[] lapMillisArray = new long[size];

        int i = 0;
        for (LapTime lapTime : lapsCopy) {
            lapMillisArray[i++] = lapTime.startMillis;
        }

        for (i = 0; i < size; i++) {
            array.put(lapMillisArray[i]);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("laps", array.toString());
        editor.apply();
        LapAdapter currentLapsAdapter = (LapAdapter) holder.adapter;
        if (currentLapsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lapsAdapter");
            throw null;
        }
        int lapListSize = currentLapsAdapter.laps.size();
        RecyclerView lapsView = holder.recyclerView;
        // Only when the list holds at most one row, that is, on the first lap, does the list fade
        // in from transparent to opaque over 200 ms; setListener(null) drops any listener left
        // over from an earlier animation.
        if (lapListSize <= 1) {
            lapsView.setAlpha(0.0F);
            lapsView.animate().alpha(1.0F).setDuration(200L).setListener(null);
        }
        currentLapsAdapter = (LapAdapter) holder.adapter;
        if (currentLapsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lapsAdapter");
            throw null;
        }
        // Scrolls to the last row so the lap just added is shown.
        lapsView.scrollToPosition(currentLapsAdapter.laps.size() - 1);
    }
}
