// Stand-in for Play services' internal M1, which the code uses as three things: a view factory
// (l_3 = LayoutInflater, m = the views' config or host), a billing product builder (l_3 = product
// id, m = product type, d() builds it) and the native ad's video holder (kind).
package com.google.android.gms.internal.measurement;

public final class M1_2 {
    public int kind;
    public Object l_3;
    public Object m;
    public boolean n;

    public M1_2() {
    }

    public M1_2(int kind) {
        this.kind = kind;
    }

    public M1_2(Object l_3, Object m, boolean n) {
        this.l_3 = l_3;
        this.m = m;
        this.n = n;
    }

    /** Builds the product from id and type; both must be set. */
    public M1_2 d() {
        if (l_3 == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (m == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new M1_2(l_3, m, false);
    }
}
