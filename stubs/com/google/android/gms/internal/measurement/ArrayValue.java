// Stand-in for the measurement SDK's script array value: sparse, indexed from 0.
package com.google.android.gms.internal.measurement;

import java.util.Iterator;
import java.util.TreeMap;

public final class ArrayValue extends ScriptValue {
    public final TreeMap<Integer, ScriptValue> elements = new TreeMap<>();
    public int length;

    /** The indices that hold an element, in order. */
    public Iterator<Integer> indices() {
        return elements.keySet().iterator();
    }

    public boolean has(int index) {
        return elements.containsKey(index);
    }

    /** The element at index, or the undefined value. */
    public ScriptValue get(int index) {
        ScriptValue value = elements.get(index);
        return value != null ? value : ScriptValue.UNDEFINED;
    }

    public void set(int index, ScriptValue value) {
        elements.put(index, value);
        length = Math.max(length, index + 1);
    }

    public int length() {
        return length;
    }

    @Override
    public Boolean toBoolean() {
        return Boolean.TRUE;
    }
}
