// Stand-in for androidx.collection's ArrayMap.
package n;

import java.util.HashMap;

public final class k_2 extends HashMap<Object, Object> {
}
