// Stand-in for the transport runtime's Event: the payload to send.
package events;

public final class PayloadEvent {
    public final Object payload;

    public PayloadEvent(Object payload) {
        this.payload = payload;
    }
}
