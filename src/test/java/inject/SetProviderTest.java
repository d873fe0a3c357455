/*
 * Checks that SetProvider builds its set from the contributor providers only once, drops
 * duplicates and returns a read-only result. It also checks that a concurrent get waits for the
 * complete set. The second test uses two latches to hold the build halfway while another thread
 * calls get.
 */
package inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import provider.Provider;

public class SetProviderTest {

    @Test
    public void aggregatesContributorsOnceIntoReadOnlySet() {
        AtomicInteger calls = new AtomicInteger();
        SetProvider setProvider = new SetProvider();
        // Contributors are assigned directly. Two of the three give "a", so the set holds two
        // elements.
        setProvider.contributors = new LinkedHashSet<Provider>(Arrays.asList(
                () -> { calls.incrementAndGet(); return "a"; },
                () -> { calls.incrementAndGet(); return "b"; },
                () -> { calls.incrementAndGet(); return "a"; }));
        Set<?> first = (Set<?>) setProvider.get();
        Set<?> second = (Set<?>) setProvider.get();
        assertEquals(2, first.size());
        assertTrue(first.contains("a") && first.contains("b"));
        assertEquals(first, second);
        // Three calls over two gets mean each contributor was asked only during the first get.
        assertEquals(3, calls.get());
        try {
            ((Set<Object>) first).add("c");
            fail("the set must be read-only");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void aSecondGetWaitsUntilAllContributorsAreIn() throws InterruptedException {
        CountDownLatch inSecondContributor = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        SetProvider setProvider = new SetProvider();
        setProvider.contributors = new LinkedHashSet<Provider>(Arrays.asList(
                () -> "a",
                () -> {
                    inSecondContributor.countDown();
                    try {
                        release.await();
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                    return "b";
                }));
        Thread first = new Thread(setProvider::get);
        first.start();
        // Waits until the first thread is inside the second contributor, when only "a" has been
        // collected.
        inSecondContributor.await();
        AtomicReference<Integer> sizeSeen = new AtomicReference<>();
        Thread second = new Thread(() -> sizeSeen.set(((Set<?>) setProvider.get()).size()));
        second.start();
        // Gives the second get up to 500 ms. Had it returned before the release, it could not have
        // seen both elements.
        second.join(500);
        release.countDown();
        first.join();
        second.join();
        // Two elements show that the second get waited for the release.
        assertEquals(Integer.valueOf(2), sizeSeen.get());
    }
}
