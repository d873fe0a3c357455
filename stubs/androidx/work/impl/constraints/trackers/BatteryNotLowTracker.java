// Stand-in for WorkManager's BatteryNotLowTracker (constraint tracker).
package androidx.work.impl.constraints.trackers;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class BatteryNotLowTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public BatteryNotLowTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
