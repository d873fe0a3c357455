// Stand-in for the measurement SDK's script evaluator.
package com.google.android.gms.internal.measurement;

public final class O1_2 {
    /** Checks that name got at least count arguments. */
    public static void m(String name, int count, java.util.List<?> args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(name + " requires at least " + count + " parameters");
        }
    }

    /** Checks that name got at most count arguments. */
    public static void o(String name, int count, java.util.List<?> args) {
        if (args.size() > count) {
            throw new IllegalArgumentException(name + " requires at most " + count + " parameters");
        }
    }

    /** The term's value. */
    public static o_2 b(z1_2 term) {
        return term.value;
    }

    /** Checks that a registry is given. */
    public static void g(T0.j_2 registry) {
        if (registry == null) {
            throw new NullPointerException("registry");
        }
    }

    /** Unwraps a return value; anything else evaluates to itself. */
    public o_2 c(T0.j_2 registry, o_2 value) {
        return value instanceof p_2 ? ((p_2) value).value : value;
    }
}
