/*
 * Concatenates any number of objects into one string by appending each to a StringBuilder in
 * argument order, so a call with no arguments gives an empty string.
 */
package text;

/**
 * Joins text pieces in order; a null piece reads "null".
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
