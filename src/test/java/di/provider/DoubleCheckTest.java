/*
 * Checks that DoubleCheck caches the first value of the provider it wraps, and that
 * InstanceProvider hands back exactly the value it was given.
 */
package di.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import provider.Provider;

public class DoubleCheckTest {

    @Test
    public void asksWrappedProviderOnceAndDoesNotWrapTwice() {
        AtomicInteger calls = new AtomicInteger();
        Provider checked = DoubleCheck.of(() -> {
            calls.incrementAndGet();
            return new Object();
        });
        Object first = checked.get();
        assertSame(first, checked.get());
        assertEquals(1, calls.get());
        // Wrapping an already checked provider returns the same object instead of adding a second
        // layer.
        assertSame(checked, DoubleCheck.of(checked));
    }

    @Test
    public void instanceProviderReturnsItsValue() {
        Object value = new Object();
        assertSame(value, new InstanceProvider(value).get());
        // A null value is returned as null, not rejected.
        assertNull(new InstanceProvider(null).get());
    }
}
