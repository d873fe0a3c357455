/*
 * Static helpers that either return their argument or throw. equal treats two nulls as equal and
 * otherwise uses first.equals. checkNotEmpty rejects both null and "" through TextUtils.isEmpty
 * and uses String.valueOf(message) as the exception text, so a null message gives "null".
 */
package app.common;

import android.text.TextUtils;

/**
 * Small argument checks and comparisons.
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value, Object message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }
}
