// Stand-in for the transport runtime's event store.
package L0;

public final class d {
}
