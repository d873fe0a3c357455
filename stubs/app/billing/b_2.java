// Stand-in for WorkManager's BatteryNotLowTracker (constraint tracker), which the decompiler put in app.billing.
package app.billing;

import android.content.Context;

public final class b_2 {
    public final Context context;
    public final y0.a_2 taskExecutor;

    public b_2(Context context, y0.a_2 taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
