// Stand-in for the transport runtime's EventStore.
package scheduling;

public final class EventStore {
}
