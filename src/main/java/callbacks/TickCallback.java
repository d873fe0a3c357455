/*
 * A RunnerListener that routes each onTick, by kind, to a presenter's refresh or to
 * updateProgressBars. target must match its kind, or the first tick fails with ClassCastException.
 * Any kind other than 0 or 1 is treated as the progress-bar case.
 */
package callbacks;

import app.timer.ui.TimerPresenter;
import app.ui.main.ProgressBarController;
import stopwatch.RunnerListener;
import stopwatch.StopwatchPresenter;

/**
 * Passes the clock runner's tick on: kind 0 to a StopwatchPresenter, 1 to a TimerPresenter, 2 to
 * a ProgressBarController.
 */
public final class TickCallback implements RunnerListener {
    public final int kind;
    public final Object target;

    public TickCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTick() {
        switch (kind) {
            case 0:
                ((StopwatchPresenter) target).refresh();
                return;
            case 1:
                ((TimerPresenter) target).refresh();
                return;
            default:
                ((ProgressBarController) target).updateProgressBars();
        }
    }
}
