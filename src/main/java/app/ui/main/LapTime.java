/*
 * Immutable pair of millisecond values, startMillis and endMillis, for one lap entry.
 */
package app.ui.main;

public final class LapTime {

    public final long startMillis;
    public final long endMillis;

    public LapTime(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
