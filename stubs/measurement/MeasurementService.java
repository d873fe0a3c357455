// Stand-in for the measurement SDK's service holder; flags holds its flags (none is set here).
package measurement;

import java.util.HashSet;
import java.util.Set;

public final class MeasurementService {
    public final Flags flags = new Flags();

    public static final class Flags {
        public final Set<String> enabled = new HashSet<>();

        public boolean isEnabled(String packageName, String flag) {
            return enabled.contains(flag);
        }
    }
}
