/*
 * Checks the shape and randomness of generated ids, and the names NamedThreadFactory gives its
 * threads in each of its two modes.
 */
package app.installations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Base64;

public class IdGeneratorTest {

    @Test
    public void idIs22UrlSafeCharsWithVersionBits() {
        String id = IdGenerator.generateId();
        assertEquals(22, id.length());
        // The pattern allows only the URL-safe Base64 alphabet, with no padding characters.
        assertTrue(id, id.matches("[A-Za-z0-9_-]{22}"));
        // The first four bits are 0111, so the first character encodes 0111xx: c, d, e or f.
        byte first = Base64.getUrlDecoder().decode(id.substring(0, 4))[0];
        // Four Base64 characters decode to three bytes, so the first byte holds the id's top eight
        // bits, and masking with 0xF0 keeps its high four.
        assertEquals(0x70, first & 0xF0);
        assertTrue(id, "cdef".indexOf(id.charAt(0)) >= 0);
        // Two calls in a row must differ, so the id isn't fixed.
        assertNotEquals(id, IdGenerator.generateId());
    }

    @Test
    public void threadFactoriesNameTheirThreads() {
        Runnable r = () -> { };
        NamedThreadFactory installations = new NamedThreadFactory(0);
        assertEquals("firebase-installations-executor-1", installations.newThread(r).getName());
        // Mode 0 counts from 1 within each factory and goes up by one per thread; mode 1's first
        // thread ends in 0.
        assertEquals("firebase-installations-executor-2", installations.newThread(r).getName());
        assertEquals("arch_disk_io_0", new NamedThreadFactory(1).newThread(r).getName());
    }
}
