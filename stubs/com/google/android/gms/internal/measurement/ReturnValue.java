// Stand-in for the measurement SDK's break/return value.
package com.google.android.gms.internal.measurement;

public class ReturnValue extends ScriptValue {
    public final ScriptValue value;

    public ReturnValue(ScriptValue value) {
        this.value = value;
    }
}
