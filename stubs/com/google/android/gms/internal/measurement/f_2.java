// Stand-in for the measurement SDK's script array value: sparse, indexed from 0.
package com.google.android.gms.internal.measurement;

import java.util.Iterator;
import java.util.TreeMap;

public final class f_2 extends o_2 {
    public final TreeMap<Integer, o_2> elements = new TreeMap<>();
    public int length;

    /** The indices that hold an element, in order. */
    public Iterator<Integer> u() {
        return elements.keySet().iterator();
    }

    public boolean t(int index) {
        return elements.containsKey(index);
    }

    /** The element at index, or the undefined value. */
    public o_2 n(int index) {
        o_2 value = elements.get(index);
        return value != null ? value : o_2.b;
    }

    public void s(int index, o_2 value) {
        elements.put(index, value);
        length = Math.max(length, index + 1);
    }

    public int p() {
        return length;
    }

    @Override
    public Boolean d() {
        return Boolean.TRUE;
    }
}
