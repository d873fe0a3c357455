// Stand-in for the measurement SDK's service holder; r holds its flags (none is set here).
package y1;

import java.util.HashSet;
import java.util.Set;

public final class i0_2 {
    public final Flags r = new Flags();

    public static final class Flags {
        public final Set<String> enabled = new HashSet<>();

        public boolean w(String packageName, String flag) {
            return enabled.contains(flag);
        }
    }
}
