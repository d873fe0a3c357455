/*
 * Sign-in options that carry no state of their own, with one shared DEFAULT instance.
 */
package app.auth;

import app.common.ValueUtils;

import java.util.Arrays;

import app.options.SignInOptions;

public final class DefaultSignInOptions implements SignInOptions {
    public static final DefaultSignInOptions DEFAULT = new DefaultSignInOptions();

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DefaultSignInOptions)) {
            return false;
        }
        ((DefaultSignInOptions) o).getClass();
        // Only the five null-to-null checks decide the result, so it never depends on either
        // object's contents.
        return ValueUtils.equal(null, null)
                && ValueUtils.equal(null, null)
                && ValueUtils.equal(null, null)
                && ValueUtils.equal(null, null)
                && ValueUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed nine-entry array, so every instance yields the same hash code.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
