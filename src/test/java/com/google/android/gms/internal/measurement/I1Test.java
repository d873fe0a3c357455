/*
 * Checks the results of I1.decodeZigZag64, I1.decodeZigZag32 and I1.reduce. It uses a native
 * method that sums two numbers, a scope whose evaluator passes values through unchanged and a
 * helper that builds number arrays.
 */
package com.google.android.gms.internal.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import scripting.ScriptScope;

public class I1Test {
    private static final MethodValue SUM = new MethodValue() {
        @Override
        public ScriptValue invoke(ScriptScope scope, List<ScriptValue> args) {
            // Adds the first two arguments as numbers; any further arguments are ignored.
            return new NumberValue(((NumberValue) args.get(0)).value + ((NumberValue) args.get(1)).value);
        }
    };

    private static ScriptScope scope() {
        ScriptScope scope = new ScriptScope();
        // The evaluator returns each value as given, so anything evaluated through this scope
        // comes back unchanged.
        scope.evaluator = (s, value) -> value;
        return scope;
    }

    private static ArrayValue array(double... values) {
        ArrayValue array = new ArrayValue();
        for (int i = 0; i < values.length; i++) {
            // Element i holds values[i].
            array.set(i, new NumberValue(values[i]));
        }
        return array;
    }

    @Test
    public void zigzagDecodes() {
        // Zigzag order pairs the inputs 0, 1, 2 and 3 with 0, −1, 1 and −2, and the 32-bit form
        // agrees for 3.
        assertEquals(0L, I1.decodeZigZag64(0L));
        assertEquals(-1L, I1.decodeZigZag64(1L));
        assertEquals(1L, I1.decodeZigZag64(2L));
        assertEquals(-2L, I1.decodeZigZag64(3L));
        assertEquals(-2, I1.decodeZigZag32(3));
    }

    @Test
    public void reduceBothWaysAndEmptyArray() {
        ArrayList<ScriptValue> args = new ArrayList<>(Arrays.asList(SUM));
        // Addition gives 6 in either order, so the true and false runs check that all three
        // elements are combined, not which way.
        assertEquals(6.0, ((NumberValue) I1.reduce(array(1, 2, 3), scope(), args, true)).value, 0.0);
        assertEquals(6.0, ((NumberValue) I1.reduce(array(1, 2, 3), scope(), args, false)).value, 0.0);
        // An empty array with no starting value has nothing to reduce, so the call must throw.
        assertThrows(IllegalStateException.class, () -> I1.reduce(new ArrayValue(), scope(), args, true));
        args.add(new NumberValue(10));
        // A second argument of 10 acts as the starting value: 10 + 1 + 2 + 3 = 16.
        assertEquals(16.0, ((NumberValue) I1.reduce(array(1, 2, 3), scope(), args, true)).value, 0.0);
    }
}
