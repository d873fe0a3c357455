/*
 * view is fixed at construction. start and end begin at 0 and are public, so the range is set
 * afterwards.
 */
package app.progress;

/**
 * A view (progress bar or text) showing how far the elapsed time has gone from start to end.
 */
public final class RangeStopwatchContext {
    public final Object view;
    public long start;
    public long end;

    public RangeStopwatchContext(Object view) {
        this.view = view;
    }
}
