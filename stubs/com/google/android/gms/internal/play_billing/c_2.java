// Stand-in for Play Billing's ImmutableList: here an empty list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public class c_2 extends AbstractList<Object> {
    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    @Override
    public int size() {
        return 0;
    }
}
