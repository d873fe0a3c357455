// Stand-in for the transport runtime's clock.
package N0;

public final class b_2 {
}
