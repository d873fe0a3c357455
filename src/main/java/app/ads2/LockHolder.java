/*
 * Holds one shared monitor object, created once when the class loads.
 */
package app.ads2;

import java.util.Arrays;
import java.util.HashSet;

public final class LockHolder {
    public static final Object lock;
    static {
        Object obj = new Object();
        lock = obj;
        new HashSet<>(Arrays.asList(new String[0]));
    }
}
