// Stand-in for the measurement SDK's flag registry; z0 is the "bundle arrays" flag.
package y1;

public final class v_2 {
    public static final String z0 = "measurement.persisted_bundle_arrays";

    private v_2() {
    }
}
