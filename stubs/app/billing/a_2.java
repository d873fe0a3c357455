// Stand-in for WorkManager's BatteryChargingTracker (constraint tracker), which the decompiler put in app.billing.
package app.billing;

import android.content.Context;

public final class a_2 {
    public final Context context;
    public final y0.a_2 taskExecutor;

    public a_2(Context context, y0.a_2 taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
