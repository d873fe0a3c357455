// Stand-in for WorkManager's NetworkStateTracker (constraint tracker).
package androidx.work.impl.constraints.trackers;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class NetworkStateTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
