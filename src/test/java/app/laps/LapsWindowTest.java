/*
 * Drives the laps window of the main activity under Robolectric. Laps go in through the view
 * model's elapsedTime, the window is opened, and the main looper is idled so posted UI work runs.
 * Then the shown statistics, the list, the split bar and percentage, and the share intents are
 * read back. The stopwatch's times are pinned by hand so that the split figures can be worked out
 * exactly.
 */
package app.laps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.xtop.MainActivity;
import com.velvanex.xtop.NumberView;
import com.velvanex.xtop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.ui.main.LapList;
import model.StopwatchTimes;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LapsWindowTest {

    /** On a phone-sized screen, as Robolectric's default one leaves the window too low for the list. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void opensWithLapsAndSharesThem() {
        // setup takes the activity through create, start and resume, so its views and view model
        // exist before laps are set.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LapList laps = new LapList();
        laps.addLap(10_000L);
        laps.addLap(25_000L);
        // Totals of 10, 25 and 45 s give laps of 10, 15 and 20 s, hence a fastest of 10, a slowest
        // of 20 and an average of 15 s below.
        laps.addLap(45_000L);
        activity.mainViewModel.elapsedTime.setValue(laps);

        activity.openLapsWindow();
        // Idling runs what opening posted to the main thread, so the window is filled in before it
        // is read.
        ShadowLooper.idleMainLooper();

        View window = activity.findViewById(R.id.laps_window_container);
        assertEquals(View.VISIBLE, window.getVisibility());
        assertEquals("00:10.00", ((TextView) window.findViewById(R.id.fastest_lap_time)).getText().toString());
        assertEquals("00:20.00", ((TextView) window.findViewById(R.id.slowest_lap_time)).getText().toString());
        assertEquals("00:15.00", ((TextView) window.findViewById(R.id.average_lap_time)).getText().toString());
        RecyclerView list = window.findViewById(R.id.lap_list);
        assertEquals(3, list.getAdapter().getItemCount());
        // The tabs' content is laid out above the tab row, and the list shows its rows.
        View content = window.findViewById(R.id.tab_content);
        assertTrue(content.getHeight() > 0);
        // The container of the tab row must start at or below the content's bottom edge, so the
        // two don't overlap.
        assertTrue(((View) window.findViewById(R.id.tab_toolbar).getParent()).getTop() >= content.getBottom());
        assertTrue(list.getChildCount() > 0);

        // A lap recorded while the window is open shows up.
        LapList more = new LapList();
        // The old laps are copied into a new list that gets one more lap, a 5 s lap, since 50 − 45
        // = 5.
        more.addAll(laps);
        more.addLap(50_000L);
        activity.mainViewModel.elapsedTime.setValue(more);
        ShadowLooper.idleMainLooper();
        assertEquals(4, ((RecyclerView) window.findViewById(R.id.lap_list)).getAdapter().getItemCount());
        // The fastest time drops from 10 s to the new 5 s lap.
        assertEquals("00:05.00", ((TextView) window.findViewById(R.id.fastest_lap_time)).getText().toString());

        // Share tab: second tab button, then the CSV button.
        window.findViewWithTag("laps_share_tab_button").performClick();
        ShadowLooper.idleMainLooper();
        // The height is checked after idling, which shows the share tab's content has been laid
        // out.
        assertTrue(window.findViewById(R.id.laps_share_csv_button).getHeight() > 0);
        window.findViewById(R.id.laps_share_csv_button).performClick();
        // getNextStartedActivity gives the intent the activity tried to start, here a chooser that
        // wraps the send intent.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/csv", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("1,00:10.00,00:10.00"));
        // Row 3 holds the 20 s lap with its 45 s total.
        assertTrue(text, text.contains("3,00:20.00,00:45.00"));

        window.findViewById(R.id.laps_share_txt_button).performClick();
        // Each click starts its own chooser, so the next started intent is the plain-text one.
        Intent plain = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", plain.getType());

        activity.closeLapsWindow();
        ShadowLooper.idleMainLooper();
        // The view found earlier is still the one checked, so closing hides the window.
        assertEquals(View.GONE, window.getVisibility());
    }

    @Test
    public void splitBarAndPercentageFollowTheStopwatch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LapList laps = new LapList();
        laps.addLap(10_000L);
        laps.addLap(25_000L);
        laps.addLap(45_000L);
        activity.mainViewModel.elapsedTime.setValue(laps);
        activity.openLapsWindow();
        ShadowLooper.idleMainLooper();
        View window = activity.findViewById(R.id.laps_window_container);

        // The last lap ended at 45 s and the fastest took 10 s: the range is 45 s to 55 s. The
        // model reads the wall clock, so the elapsed time is pinned through its start and pause
        // times while the runner keeps ticking.
        activity.stopwatchRunner.start(null);
        StopwatchTimes times = (StopwatchTimes) activity.stopwatchState.data;
        times.startedAt = 1_000L;
        times.pausedAt = 51_000L;
        // Elapsed time is 51,000 − 1,000 = 50,000 ms, 5 s into the 45 to 55 s range, hence 50%;
        // idling 100 ms lets the runner's ticks run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("50%", ((TextView) window.findViewById(R.id.to_fastest_lap_percentage)).getText().toString());
        assertEquals(50, ((ProgressBar) window.findViewById(R.id.lap_split)).getProgress());

        // Slower than the fastest lap: the bar stops at 100 while the text keeps counting.
        times.pausedAt = 61_000L;
        // 60 s elapsed is 15 s past 45 s, which is 150% of the 10 s fastest lap.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("150%", ((TextView) window.findViewById(R.id.to_fastest_lap_percentage)).getText().toString());
        assertEquals(100, ((ProgressBar) window.findViewById(R.id.lap_split)).getProgress());
        // 5 s past the fastest pace: the to-fastest clock shows 5 s behind its minus sign.
        View toFastest = window.findViewById(R.id.to_fastest_lap_timer);
        assertEquals(View.VISIBLE, toFastest.findViewById(R.id.clock_minus_sign).getVisibility());
        // 60 s against the 55 s fastest pace leaves 5.00 s, so the seconds-ones digit is 5 and the
        // hundredths-tens digit is 0.
        assertEquals(5, ((NumberView) toFastest.findViewById(R.id.clock_seconds_ones)).getNumber());
        assertEquals(0, ((NumberView) toFastest.findViewById(R.id.clock_hundredths_tens)).getNumber());
    }

    @Test
    public void emptyListShowsZeros() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty list has no laps, so each figure falls back to zero.
        activity.mainViewModel.elapsedTime.setValue(new LapList());
        activity.openLapsWindow();
        ShadowLooper.idleMainLooper();
        View window = activity.findViewById(R.id.laps_window_container);
        assertEquals("00:00.00", ((TextView) window.findViewById(R.id.fastest_lap_time)).getText().toString());
        assertEquals("00:00.00", ((TextView) window.findViewById(R.id.average_lap_time)).getText().toString());
        assertEquals("0%", ((TextView) window.findViewById(R.id.to_fastest_lap_percentage)).getText().toString());
    }
}
