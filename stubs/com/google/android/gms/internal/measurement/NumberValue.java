// Stand-in for the measurement SDK's script number value.
package com.google.android.gms.internal.measurement;

public final class NumberValue extends ScriptValue {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    /** 0 and NaN are false. */
    @Override
    public Boolean toBoolean() {
        return !Double.isNaN(value) && value != 0.0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumberValue && Double.compare(((NumberValue) o).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }
}
