// Stand-in for a Play services internal holder of a shared default instance.
package defaults;

public final class Defaults {
    public static final Object value = new Object();
}
