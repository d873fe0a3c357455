// Stand-in for WorkManager's StorageNotLowTracker (constraint tracker), which the decompiler put in app.billing.
package app.billing;

import android.content.Context;

public final class g {
    public final Context context;
    public final y0.a_2 taskExecutor;

    public g(Context context, y0.a_2 taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
