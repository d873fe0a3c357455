/*
 * check returns its argument, so it can wrap a cast inline. A null throws a NullPointerException
 * with no message.
 */
package casts;

/**
 * Checks that a listener taken from a list is present before it is used.
 */
public final class TypeChecks {
    private TypeChecks() {
    }

    public static Object check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
