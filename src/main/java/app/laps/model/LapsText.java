/*
 * Builds the laps as CSV text from a LapList. Each lap is read by its index and numbered from one,
 * and both of its times are formatted with hundredths by TimeFormatUtil.
 */
package app.laps.model;

import app.ui.main.LapList;
import app.ui.main.LapTime;
import app.ui.main.TimeFormatUtil;

/**
 * The laps as shared text: a header line, then one comma-separated line per lap with its number,
 * lap time and total time.
 */
public final class LapsText {
    public final LapList laps;

    public LapsText(LapList laps) {
        this.laps = laps;
    }

    public String buildText() {
        StringBuilder text = new StringBuilder("Lap,Lap time,Total time\n");
        for (int i = 0; i < laps.size(); i++) {
            LapTime lap = (LapTime) laps.get(i);
            // An empty list gives only the header line. A time of 65430 ms is written as 01:05.43.
            text.append(i + 1).append(',')
                    .append(TimeFormatUtil.format(true, lap.endMillis)).append(',')
                    .append(TimeFormatUtil.format(true, lap.startMillis)).append('\n');
        }
        return text.toString();
    }
}
