// Stand-in for the measurement SDK's flag registry; PERSISTED_BUNDLE_ARRAYS is the "bundle arrays" flag.
package measurement;

public final class MeasurementFlags {
    public static final String PERSISTED_BUNDLE_ARRAYS = "measurement.persisted_bundle_arrays";

    private MeasurementFlags() {
    }
}
