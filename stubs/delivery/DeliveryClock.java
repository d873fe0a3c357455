// Stand-in for the transport runtime's Clock.
package delivery;

public interface DeliveryClock {
    long getTime();
}
