// Stand-in for WorkManager's BatteryChargingTracker (constraint tracker).
package androidx.work.impl.constraints.trackers;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class BatteryChargingTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public BatteryChargingTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
