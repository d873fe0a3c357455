// Stand-in for Play Billing's ImmutableList.of(element).
package w0;

import java.util.Collections;
import java.util.List;

public final class f_2 {
    private f_2() {
    }

    public static List q(Object element) {
        // Accepts a null element, unlike ImmutableList.of, which rejects null.
        return Collections.singletonList(element);
    }
}
