/*
 * Checks the CSV text LapsText builds from a LapList: a header row, then one row per lap with its
 * number, lap time and total time.
 */
package app.laps;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.laps.model.LapsText;
import app.ui.main.LapList;

public class LapsTextTest {

    @Test
    public void oneLinePerLapWithLapAndTotalTime() {
        LapList laps = new LapList();
        laps.addLap(10_000L);
        laps.addLap(25_000L);
        // 3,725,120 ms is a total of 1:02:05.12; minus 25,000 ms it gives a lap of 3,700,120 ms,
        // 1:01:40.12, while shorter times have no hour field.
        laps.addLap(3_725_120L);
        assertEquals("Lap,Lap time,Total time\n"
                + "1,00:10.00,00:10.00\n"
                + "2,00:15.00,00:25.00\n"
                + "3,1:01:40.12,1:02:05.12\n", new LapsText(laps).buildText());
    }

    @Test
    public void emptyListGivesTheHeaderOnly() {
        assertEquals("Lap,Lap time,Total time\n", new LapsText(new LapList()).buildText());
    }
}
