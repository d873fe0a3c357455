/*
 * Checks how LapsController keeps laps in shared preferences. Laps are saved as a JSON array of
 * totals, and a new controller reads them back into its LapList. Broken JSON or bad entries are
 * dropped, and a reset empties the list only when the stopwatch next starts. Each controller gets
 * a fresh bar with a horizontal RecyclerView, while all of them share one clock model.
 */
package app.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.main.LapList;
import app.ui.main.LapTime;
import app.ui.main.MainViewModel;
import lapsbar.LapsBarViewMvc;
import model.StopwatchClockModel;
import model.StopwatchTimes;

@RunWith(RobolectricTestRunner.class)
public class LapsControllerTest {
    private Context context;
    private SharedPreferences prefs;
    private StopwatchClockModel model;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("com.example.lapwatch.preferences", Context.MODE_PRIVATE);
        model = new StopwatchClockModel(0);
        // Each test starts the model from new StopwatchTimes.
        model.data = new StopwatchTimes();
    }

    private LapsController newController() {
        // A bare bar holding only a RecyclerView with a layout manager, which is enough for the
        // controller to attach its adapter.
        LapsBarViewMvc bar = new LapsBarViewMvc();
        bar.recyclerView = new RecyclerView(context);
        bar.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        return new LapsController(bar, new MainViewModel(), model, context);
    }

    @Test
    public void lapsAreStoredAndComeBack() {
        LapsController controller = newController();
        model.start(0L);
        controller.lap(1000L);
        controller.lap(2500L);
        // Only the totals are stored, in order, as a JSON array.
        assertEquals("[1000,2500]", prefs.getString("laps", null));

        // A second controller on the same preferences loads the saved laps when it is built.
        LapsController again = newController();
        assertEquals(2, again.laps.size());
        LapTime second = (LapTime) again.laps.get(1);
        assertEquals(2500L, second.startMillis);
        // The second lap is 2,500 − 1,000 = 1,500 ms.
        assertEquals(1500L, second.endMillis);
        // The loaded list's adapter is the one attached to the holder.
        assertSame(again.lapsAdapter, again.holder.adapter);
    }

    @Test
    public void badStoredJsonGivesNoLaps() {
        prefs.edit().putString("laps", "{oops").commit();
        // JSON that can't be parsed gives an empty list, and building the controller doesn't fail.
        assertEquals(0, newController().laps.size());
    }

    @Test
    public void badEntryIsSkipped() {
        prefs.edit().putString("laps", "[1000,\"x\",3000]").commit();
        LapList laps = newController().laps;
        // The non-numeric "x" is skipped and the rest kept, so 3,000 becomes the second entry.
        assertEquals(2, laps.size());
        assertEquals(3000L, ((LapTime) laps.get(1)).startMillis);
    }

    @Test
    public void resetClearsTheLapsAtTheNextStart() {
        LapsController controller = newController();
        model.start(0L);
        controller.lap(1000L);
        controller.reset();
        // reset alone keeps the lap; the list empties, and the stored string becomes empty, only
        // on the following start.
        assertEquals(1, controller.laps.size());
        controller.start(null);
        assertEquals(0, controller.laps.size());
        assertEquals("", prefs.getString("laps", null));
        // A further start with no reset pending keeps new laps, so the one taken after it stays.
        controller.start(null);
        controller.lap(500L);
        assertEquals(1, controller.laps.size());
    }
}
