/*
 * Drives timer presets end to end through the real activity under Robolectric, checking the
 * "timers" JSON array in shared preferences after each step. Setup stores the clock type so the
 * activity starts in timer mode. It then builds a PortraitCallback over the list's adapter, so
 * drag, swipe and move gestures can be fired directly rather than through touch events. Every
 * action is followed by idle(), so posted main-looper work such as fragment transactions and
 * preference writes has run before the assertions. holder() lays the list out first, because a
 * RecyclerView has no view holders until it is measured and laid out.
 */
package presets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.xtop.MainActivity;
import com.velvanex.xtop.R;

import app.timer.ui.TimerPresenter;
import dialogs.TimerFormDialog;
import form.TimerForm;
import presets.adapter.PortraitCallback;
import presets.adapter.PresetAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Timer presets driven through MainActivity's own views: add, apply, edit, delete and move. */
@RunWith(RobolectricTestRunner.class)
public class TimerPresetsTest {
    private MainActivity activity;
    private SharedPreferences preferences;
    private RecyclerView list;
    private ItemTouchHelper.Callback touch;

    @Before
    public void startInTimerMode() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the clock type is in place before the activity is built
        // and reads it.
        context.getSharedPreferences("com.example.xtop.preferences", 0).edit().putString("clock_type", "timer").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        preferences = activity.getSharedPreferences("XTOP", 0);
        list = activity.findViewById(R.id.timer_presets_recycler_view);
        touch = new PortraitCallback((PresetAdapter) list.getAdapter());
    }

    @Test
    public void addApplyEditDeleteMove() throws JSONException {
        add(1, 2, 3);
        // 3723 is 1 h 2 min 3 s in seconds (3600 + 120 + 3); the first preset gets id 1 and order
        // 0.
        assertEquals("[[1,3723,0]]", stored());
        assertEquals(1, list.getAdapter().getItemCount());
        add(0, 0, 30);
        add(0, 5, 0);
        // Ids follow insertion order 1, 2, 3, while every newly added preset keeps order 0; 30 s
        // and 5 min become 30 and 300.
        assertEquals("[[1,3723,0],[2,30,0],[3,300,0]]", stored());

        item(0).performClick();
        idle();
        // Clicking a row applies its preset: the timer data holds the duration in milliseconds,
        // 3723 s × 1000 = 3723000.
        assertEquals(3723000L, new JSONObject(preferences.getString("timer_data", null)).getLong("duration"));

        // A long press released without moving opens the preset for editing.
        RecyclerView.ViewHolder first = holder(0);
        touch.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        touch.clearView(list, first);
        idle();
        TimerForm form = form("TIMER_EDIT_FORM_DIALOG");
        assertEquals(1, ((NumberPicker) form.hoursPicker).getValue());
        ((NumberPicker) form.secondsPicker).setValue(9);
        // Clicking the form's child at index 1 saves the edit; changing seconds from 3 to 9 turns
        // 3723 into 3729, and id and order stay as they were.
        form.getChildAt(1).performClick();
        idle();
        assertEquals("[[1,3729,0],[2,30,0],[3,300,0]]", stored());

        // Swiping the middle preset (id 2) up deletes it, while the remaining presets keep their
        // ids, values and orders.
        touch.onSwiped(holder(1), ItemTouchHelper.UP);
        idle();
        assertEquals("[[1,3729,0],[3,300,0]]", stored());

        touch.onMove(list, holder(0), holder(1));
        idle();
        // Moving position 0 onto position 1 swaps them; the stored array follows the new display
        // order, and only the moved preset's order changes, to 1, while id 3 keeps 0.
        assertEquals("[[3,300,0],[1,3729,1]]", stored());

        // The order survives a relaunch.
        MainActivity relaunched = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView relaunchedList = relaunched.findViewById(R.id.timer_presets_recycler_view);
        // The relaunched list must be measured and laid out before it has a child to click.
        layout(relaunchedList);
        relaunchedList.getChildAt(0).performClick();
        idle();
        // 300000 ms is preset 3's 300 s, so the relaunched list shows the reordered preset first.
        assertEquals(300000L, new JSONObject(preferences.getString("timer_data", null)).getLong("duration"));
    }

    @Test
    public void newIdsFollowTheLastPreset() throws JSONException {
        // With nothing stored, the first preset gets id 1 and the next one gets id 2.
        assertNull(preferences.getString("timers", null));
        add(0, 1, 0);
        add(0, 2, 0);
        assertEquals("[[1,60,0],[2,120,0]]", stored());
    }

    @Test
    public void presetsReachOnlyTheShownTimer() {
        // Going to stopwatch mode and back exercises re-entry; afterwards the bus must hold
        // exactly the preset controller and the shown timer runner, compared as sets.
        activity.showStopwatchMode();
        activity.showTimerMode();
        Set<?> subscribers = (Set<?>) activity.timerPresetEventBus.subscribers;
        assertEquals(new HashSet<>(Arrays.asList(activity.timerPresetController, activity.timerRunner)), subscribers);
        TimerPresenter shown = activity.timerRunner;
        activity.showStopwatchMode();
        // The same Set instance read before is checked, so leaving timer mode must remove the
        // runner from it in place, and presets then no longer reach that timer.
        assertFalse(subscribers.contains(shown));
    }

    @Test
    public void comparatorOrdersByOrder() {
        TimerPreset a = new TimerPreset(1, 10L);
        a.order = 2;
        TimerPreset b = new TimerPreset(2, 20L);
        b.order = 0;
        TimerPreset c = new TimerPreset(3, 30L);
        c.order = 1;
        List<TimerPreset> presets = new ArrayList<>(Arrays.asList(a, b, c));
        // Sorting follows order, not id or value: orders 2, 0, 1 on a, b, c give b, c, a.
        presets.sort(new PresetComparator(0));
        assertEquals(Arrays.asList(b, c, a), presets);
    }

    /**
     * Opens the add dialog, sets the hour, minute and second pickers and saves; idle() lets the
     * dialog's fragment transaction commit before it is looked up by tag.
     */
    private void add(int hours, int minutes, int seconds) {
        activity.findViewById(R.id.timer_preset_add_button).performClick();
        idle();
        TimerForm form = form("TIMER_ADD_FORM_DIALOG");
        ((NumberPicker) form.hoursPicker).setValue(hours);
        ((NumberPicker) form.minutesPicker).setValue(minutes);
        ((NumberPicker) form.secondsPicker).setValue(seconds);
        form.getChildAt(1).performClick();
        idle();
    }

    private TimerForm form(String tag) {
        // The form is the dialog fragment's root view; a missing tag fails at assertNotNull
        // instead of later as a cast or null error.
        TimerFormDialog dialog = (TimerFormDialog) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(dialog);
        return (TimerForm) dialog.getView();
    }

    private View item(int position) {
        return holder(position).itemView;
    }

    private RecyclerView.ViewHolder holder(int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** "timers" as [id, value, order] triples. */
    private String stored() throws JSONException {
        // A missing key reads as an empty array, which gives "[]".
        JSONArray timers = new JSONArray(preferences.getString("timers", "[]"));
        StringBuilder text = new StringBuilder("[");
        for (int i = 0; i < timers.length(); i++) {
            // Writes one [id,value,order] group per stored object, comma-separated, e.g.
            // [[1,3723,0]] for the first preset above.
            text.append(i == 0 ? "[" : ",[").append(timers.getJSONObject(i).getInt("id")).append(',')
                    .append(timers.getJSONObject(i).getLong("value")).append(',')
                    .append(timers.getJSONObject(i).getInt("order")).append(']');
        }
        return text.append(']').toString();
    }

    private static void layout(RecyclerView view) {
        // A fixed 1080 by 400 px layout gives the list bounds, so it binds and attaches holders
        // for the positions that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 400);
    }

    private static void idle() {
        // Runs the tasks queued on the paused main looper that are due now, without moving the
        // clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
