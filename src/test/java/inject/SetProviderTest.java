package inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import provider.Provider;

public class SetProviderTest {

    @Test
    public void aggregatesContributorsOnceIntoReadOnlySet() {
        AtomicInteger calls = new AtomicInteger();
        SetProvider setProvider = new SetProvider();
        setProvider.contributors = new LinkedHashSet<Provider>(Arrays.asList(
                () -> { calls.incrementAndGet(); return "a"; },
                () -> { calls.incrementAndGet(); return "b"; },
                () -> { calls.incrementAndGet(); return "a"; }));
        Set<?> first = (Set<?>) setProvider.get();
        Set<?> second = (Set<?>) setProvider.get();
        assertEquals(2, first.size());
        assertTrue(first.contains("a") && first.contains("b"));
        assertEquals(first, second);
        assertEquals(3, calls.get());
        try {
            ((Set<Object>) first).add("c");
            fail("the set must be read-only");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
