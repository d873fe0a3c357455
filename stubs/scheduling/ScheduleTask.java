// Stand-in for the transport runtime's DefaultScheduler task: records the event and reports success.
package scheduling;

import callbacks.ScheduleCallback;
import delivery.DeliveryContext;
import delivery.DeliveryEvent;

public final class ScheduleTask implements Runnable {
    public final EventScheduler scheduler;
    public final DeliveryContext context;
    public final ScheduleCallback callback;
    public final DeliveryEvent event;

    public ScheduleTask(EventScheduler scheduler, DeliveryContext context, ScheduleCallback callback, DeliveryEvent event) {
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public void run() {
        scheduler.scheduled.add(event);
        // This task always reports success, whereas the runtime fails the callback when no backend
        // matches the name.
        callback.onSchedule(null);
    }
}
