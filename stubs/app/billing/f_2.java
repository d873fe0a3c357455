// Stand-in for WorkManager's NetworkStateTracker (constraint tracker), which the decompiler put in app.billing.
package app.billing;

import android.content.Context;

public final class f_2 {
    public final Context context;
    public final y0.a_2 taskExecutor;

    public f_2(Context context, y0.a_2 taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
