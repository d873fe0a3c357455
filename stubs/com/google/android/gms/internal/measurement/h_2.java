// Stand-in for the measurement SDK's script number value.
package com.google.android.gms.internal.measurement;

public final class h_2 extends o_2 {
    public final double value;

    public h_2(double value) {
        this.value = value;
    }

    /** 0 and NaN are false. */
    @Override
    public Boolean d() {
        return !Double.isNaN(value) && value != 0.0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && Double.compare(((h_2) o).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }
}
