/*
 * Checks that LapList.addLap turns running totals into laps, with each LapTime keeping the total
 * in startMillis and the lap length in endMillis, and that the fastest and slowest lookups behave
 * on full and empty lists.
 */
package app.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import app.ui.main.LapList;
import app.ui.main.LapTime;

public class LapListTest {

    @Test
    public void eachLapKeepsTotalAndLapTime() {
        LapList laps = new LapList();
        laps.addLap(5000L);
        laps.addLap(12000L);
        laps.addLap(14000L);
        LapTime second = (LapTime) laps.get(1);
        assertEquals(12000L, second.startMillis);
        // 12,000 − 5,000 = 7,000; the third lap is 14,000 − 12,000 = 2,000 ms, hence a fastest of
        // 2,000 and a slowest of 7,000.
        assertEquals(7000L, second.endMillis);
        assertEquals(2000L, laps.getFastestLap().endMillis);
        assertEquals(7000L, laps.getSlowestLap().endMillis);
    }

    @Test
    public void emptyListHasNoFastestOrSlowest() {
        // With no laps both lookups give null, so callers must check for it.
        assertNull(new LapList().getFastestLap());
        assertNull(new LapList().getSlowestLap());
    }
}
