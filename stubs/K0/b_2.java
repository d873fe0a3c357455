// Stand-in for the transport runtime's scheduler config.
package K0;

public final class b_2 {
}
