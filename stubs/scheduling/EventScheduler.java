// Stand-in for the transport runtime's DefaultScheduler: keeps the scheduled events in memory (no network).
package scheduling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class EventScheduler {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final List<Object> scheduled = Collections.synchronizedList(new ArrayList<>());
}
