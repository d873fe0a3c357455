// Stand-in for the transport runtime's Priority.
package events;

public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
