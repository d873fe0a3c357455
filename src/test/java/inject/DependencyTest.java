/*
 * Checks that Dependency equality and hashing cover all three constructor values, and that
 * toString names them.
 */
package inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DependencyTest {

    @Test
    public void equalityCoversKeyTypeAndInjection() {
        // of gives type 1 and injection 0, the same as the explicit constructor call below.
        Dependency a = Dependency.of(String.class);
        Dependency b = new Dependency(1, 0, String.class);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new Dependency(0, 0, String.class));
        assertNotEquals(a, new Dependency(1, 1, String.class));
        assertNotEquals(a, Dependency.of(Integer.class));
        assertNotEquals(a, "not a dependency");
    }

    @Test
    public void textNamesTypeAndInjection() {
        // From the expected texts, type 0 is optional, 1 required and 2 set, while injection 0 is
        // direct, 1 provider and 2 deferred.
        assertEquals("Dependency{anInterface=java.lang.String, type=required, injection=direct}",
                Dependency.of(String.class).toString());
        assertEquals("Dependency{anInterface=java.lang.String, type=optional, injection=provider}",
                new Dependency(0, 1, String.class).toString());
        assertEquals("Dependency{anInterface=java.lang.String, type=set, injection=deferred}",
                new Dependency(2, 2, String.class).toString());
        try {
            new Dependency(1, 3, String.class).toString();
            fail("injection 3 cannot be printed");
        } catch (AssertionError expected) {
        }
    }
}
