// Stand-in for the transport runtime's TransportRuntime: its two clocks and its scheduler.
package delivery;

import android.os.SystemClock;

import scheduling.EventScheduler;

public final class DeliveryRuntime {
    public final DeliveryClock eventClock = System::currentTimeMillis;
    public final DeliveryClock uptimeClock = SystemClock::elapsedRealtime;
    public final Object scheduler = new EventScheduler();
}
