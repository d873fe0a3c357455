// Stand-in for the transport runtime's EventInternal.Builder.
package delivery;

import java.util.Map;

public final class EventBuilder {
    public String transportName;
    public Integer code;
    public EncodedData payload;
    public Long eventMillis;
    public Long uptimeMillis;
    public Map<String, String> metadata;

    public DeliveryEvent build() {
        if (transportName == null || payload == null || eventMillis == null || uptimeMillis == null || metadata == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new DeliveryEvent(transportName, code, payload, eventMillis, uptimeMillis, metadata);
    }
}
