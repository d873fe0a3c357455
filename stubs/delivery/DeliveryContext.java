// Stand-in for the transport runtime's TransportContext: backend name, extras and priority.
package delivery;

import events.DeliveryPriority;

public final class DeliveryContext {
    public final String name;
    public final byte[] extras;
    public final DeliveryPriority priority;

    public DeliveryContext(String name, byte[] extras, DeliveryPriority priority) {
        this.name = name;
        this.extras = extras;
        this.priority = priority;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String name;
        public byte[] extras;
        /**
         * This builder lacks the runtime's setPriority and setExtras, so assign these fields
         * directly; build throws while priority is null.
         */
        public DeliveryPriority priority;

        public Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null backendName");
            }
            this.name = name;
            return this;
        }

        public DeliveryContext build() {
            if (name == null || priority == null) {
                throw new IllegalStateException("Missing required properties: backendName priority");
            }
            return new DeliveryContext(name, extras, priority);
        }
    }
}
