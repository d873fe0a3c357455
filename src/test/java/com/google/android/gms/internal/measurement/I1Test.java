package com.google.android.gms.internal.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import scripting.ScriptEvaluator;
import scripting.ScriptScope;

public class I1Test {
    private static final k_2 SUM = new k_2() {
        @Override
        public o_2 a(ScriptScope scope, List<o_2> args) {
            return new h_2(((h_2) args.get(0)).value + ((h_2) args.get(1)).value);
        }
    };

    private static ScriptScope scope() {
        ScriptScope scope = new ScriptScope();
        scope.evaluator = (ScriptEvaluator) (s, value) -> value;
        return scope;
    }

    private static f_2 array(double... values) {
        f_2 array = new f_2();
        for (int i = 0; i < values.length; i++) {
            array.s(i, new h_2(values[i]));
        }
        return array;
    }

    @Test
    public void zigzagDecodes() {
        assertEquals(0L, I1.a(0L));
        assertEquals(-1L, I1.a(1L));
        assertEquals(1L, I1.a(2L));
        assertEquals(-2L, I1.a(3L));
        assertEquals(-2, I1.e(3));
    }

    @Test
    public void reduceBothWaysAndEmptyArray() {
        ArrayList<o_2> args = new ArrayList<>(Arrays.asList(SUM));
        assertEquals(6.0, ((h_2) I1.c(array(1, 2, 3), scope(), args, true)).value, 0.0);
        assertEquals(6.0, ((h_2) I1.c(array(1, 2, 3), scope(), args, false)).value, 0.0);
        assertThrows(IllegalStateException.class, () -> I1.c(new f_2(), scope(), args, true));
        args.add(new h_2(10));
        assertEquals(16.0, ((h_2) I1.c(array(1, 2, 3), scope(), args, true)).value, 0.0);
    }
}
