/*
 * Checks that LazyProvider leaves its delegate uncalled until the first get and then serves the
 * cached result.
 */
package inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class LazyProviderTest {

    @Test
    public void callsDelegateOnceAndMemoizesEvenNull() {
        AtomicInteger calls = new AtomicInteger();
        Object value = new Object();
        LazyProvider lazy = new LazyProvider(() -> {
            calls.incrementAndGet();
            return value;
        });
        assertEquals(0, calls.get());
        assertSame(value, lazy.get());
        assertSame(value, lazy.get());
        assertEquals(1, calls.get());
        // After the first call the delegate reference is cleared, so the lambda can be collected.
        assertNull(lazy.delegate);

        AtomicInteger nullCalls = new AtomicInteger();
        LazyProvider nullLazy = new LazyProvider(() -> {
            nullCalls.incrementAndGet();
            return null;
        });
        assertNull(nullLazy.get());
        assertNull(nullLazy.get());
        // A null result still counts as computed, so the delegate is not asked again.
        assertEquals(1, nullCalls.get());
    }
}
