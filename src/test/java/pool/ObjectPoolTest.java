/*
 * Checks ObjectPool's contract. A sized pool hands released objects back last-in first-out and
 * quietly drops releases beyond its capacity. It refuses to hold the same instance twice. The
 * no-argument pool skips that check, so it can hand one instance out twice. A size of zero is
 * refused.
 */
package pool;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ObjectPoolTest {

    @Test
    public void sizedPoolIsLifoAndDropsWhenFull() {
        ObjectPool pool = new ObjectPool(2);
        Object a = new Object();
        Object b = new Object();
        Object c = new Object();
        pool.release(a);
        pool.release(b);
        // The pool already holds a and b at size 2, so c is dropped; acquire then gives b, then a,
        // then null once the pool is empty.
        pool.release(c);
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void sizedPoolRejectsDoubleReleaseDefaultPoolDoesNot() {
        ObjectPool pool = new ObjectPool(4);
        Object a = new Object();
        pool.release(a);
        try {
            pool.release(a);
            fail("a held instance must not be released twice");
        } catch (IllegalStateException expected) {
        }
        ObjectPool unchecked = new ObjectPool();
        unchecked.release(a);
        unchecked.release(a);
        assertSame(a, unchecked.acquire());
        assertSame(a, unchecked.acquire());
    }

    @Test
    public void rejectsNonPositiveSize() {
        try {
            new ObjectPool(0);
            fail("size 0 must be rejected");
        } catch (IllegalArgumentException expected) {
        }
    }
}
