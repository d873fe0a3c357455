// Stand-in for the measurement SDK's script value; UNDEFINED is the undefined value.
package com.google.android.gms.internal.measurement;

public class ScriptValue {
    public static final ScriptValue UNDEFINED = new ScriptValue();

    /** Truthiness; the undefined value is false. */
    public Boolean toBoolean() {
        return Boolean.FALSE;
    }
}
