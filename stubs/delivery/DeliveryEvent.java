// Stand-in for the transport runtime's EventInternal: one event ready to be scheduled.
package delivery;

import java.util.Map;

public final class DeliveryEvent {
    public final String transportName;
    public final Integer code;
    public final EncodedData payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;

    public DeliveryEvent(String transportName, Integer code, EncodedData payload, long eventMillis,
            long uptimeMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }
}
