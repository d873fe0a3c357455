// Stand-in for the Mobile Ads SDK's background executor.
package W0;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class b_2 {
    public static final Executor a = Executors.newSingleThreadExecutor();

    private b_2() {
    }
}
