/*
 * Builds a row of 59 faint segment images in the activity's progress_bar_container and lights them
 * by the elapsed second of the current minute. The constructor creates the segments and adds a
 * TickCallback to the dependency container's runnerListeners and a SecondTickListener to the clock
 * model's listeners. It then draws once. updateProgressBars reads the elapsed time and sets each
 * segment's alpha. The activity's layout must already contain progress_bar_container, or the
 * not-null check throws.
 */
package app.ui.main;

import android.app.Activity;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import com.velvanex.xtop.R;

import callbacks.TickCallback;
import app.ads.DependencyContainer;
import helper.ActivityHelper;
import model.StopwatchClockModel;
import observable.ObservableBase;
import kotlin.jvm.internal.Intrinsics;
import android.view.ContextThemeWrapper;

public final class ProgressBarController {

    public final Activity activity;
    public final ArrayList progressBars;
    public final DependencyContainer stopwatchModel;
    public final StopwatchClockModel stopwatchClockModel;
    public final ActivityHelper viewModelStore;

    /**
     * Second within the minute, 0 to 59, last drawn; it is 0 until the first update.
     */
    public int lastSecond;
    /**
     * False only until the first updateProgressBars call. The constructor checks it so that it
     * draws the initial state once.
     */
    public boolean initialized;

    public ProgressBarController(Activity activity, DependencyContainer dependencyContainer, StopwatchClockModel stopwatchClockModel) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(stopwatchClockModel, "stopwatchClockModel");
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.activity = activity;

        this.progressBars = new ArrayList();

        this.stopwatchModel = dependencyContainer;

        this.stopwatchClockModel = stopwatchClockModel;

        this.viewModelStore = new ActivityHelper(this.activity, 2);

        LinearLayout progressBarContainer = (LinearLayout)activity.findViewById(R.id.progress_bar_container);
        Intrinsics.checkNotNullExpressionValue(progressBarContainer, "activity.findViewById(R.id.progress_bar_container)");

        // Clears any existing children, so building the controller again does not stack a second
        // row of segments.
        progressBarContainer.removeAllViews();
        // One bar per second of the current minute
        for (int i = 0; i < 59; i++) {
            ImageView progressBar = new ImageView(
                    new ContextThemeWrapper(activity, R.style.ThemeOverlay_XTop_ProgressBar),
                    null,
                    0
            );

            // Width 0 with weight 1.0 shares the container width equally among the segments.
            // Height uses unit 1, TypedValue.COMPLEX_UNIT_DIP, so it is 5 dp converted to pixels.
            progressBar.setLayoutParams(new LinearLayout.LayoutParams(0, (int)TypedValue.applyDimension(1, 5.0f, this.activity.getResources().getDisplayMetrics()), 1.0f));

            progressBar.setImageResource(R.drawable.progress_bar_segment);
            progressBar.setScaleType(ImageView.ScaleType.FIT_XY);
            // 0.1 is the same faint alpha that updateProgressBars gives segments not yet reached.
            progressBar.setAlpha(0.1f);

            LinearLayout container = (LinearLayout)this.activity.findViewById(R.id.progress_bar_container);
            Intrinsics.checkNotNullExpressionValue(container, "activity.findViewById(R.id.progress_bar_container)");

            container.addView(progressBar);

            this.progressBars.add(progressBar);
        }

        DependencyContainer dependencies = this.stopwatchModel;
        TickCallback listener = new TickCallback(2, this);
        dependencies.getClass();

        ArrayList listeners = (ArrayList)dependencies.runnerListeners;

        listeners.add(listener);

        ObservableBase clockModel = this.stopwatchClockModel;
        SecondTickListener clockListener = new SecondTickListener(this);

        clockModel.getClass();

        ArrayList vectorsClockListeners = (ArrayList)clockModel.listeners;

        vectorsClockListeners.add(clockListener);

        if (!this.initialized) {
            this.updateProgressBars();
        }
    }

    public final void updateProgressBars() {
        long elapsedMillis = this.stopwatchClockModel.elapsedMillis(null);
        // For example, 125,400 ms gives 125 s, and 125 % 60 = 5.
        int elapsedSec = (int)((elapsedMillis / 1000) % 60);

        if (this.lastSecond != elapsedSec) {
            this.lastSecond = elapsedSec;
        }
        this.initialized = true;
        int index = 0;
        for (int size = this.progressBars.size(); index < size; ++index) {
            ImageView imageView = (ImageView)this.progressBars.get(index);
            float alpha;
            // With lastSecond 5, segment 4 is fully opaque, 0 to 3 get 0.6 and 5 to 58 stay at
            // 0.1. With lastSecond 0 every segment is faint, because no index equals -1.
            if (index == this.lastSecond - 1) {
                alpha = 1.0f;
            } else if (index >= 0 && index < (this.lastSecond - 1)) {
                alpha = 0.6f;
            } else {
                alpha = 0.1f;
            }
            imageView.setAlpha(alpha);
        }
    }
}
