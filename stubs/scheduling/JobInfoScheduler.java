// Stand-in for the transport runtime's JobInfoScheduler (its work scheduler), built from its context, store and config.
package scheduling;

import android.content.Context;

public final class JobInfoScheduler {
    public final Context context;
    public final EventStore eventStore;
    public final SchedulerConfig config;

    public JobInfoScheduler(Context context, EventStore eventStore, SchedulerConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }
}
