// Stand-in for the measurement SDK's script evaluator.
package com.google.android.gms.internal.measurement;

public final class TermEvaluator {
    /** Checks that name got at least count arguments. */
    public static void checkMinArguments(String name, int count, java.util.List<?> args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(name + " requires at least " + count + " parameters");
        }
    }

    /** Checks that name got at most count arguments. */
    public static void checkMaxArguments(String name, int count, java.util.List<?> args) {
        if (args.size() > count) {
            throw new IllegalArgumentException(name + " requires at most " + count + " parameters");
        }
    }

    /** The term's value. */
    public static ScriptValue valueOf(ScriptTerm term) {
        return term.value;
    }

    /** Checks that a registry is given. */
    public static void checkRegistry(T0.j_2 registry) {
        if (registry == null) {
            throw new NullPointerException("registry");
        }
    }

    /** Unwraps a return value; anything else evaluates to itself. */
    public ScriptValue unwrapReturn(T0.j_2 registry, ScriptValue value) {
        return value instanceof ReturnValue ? ((ReturnValue) value).value : value;
    }
}
