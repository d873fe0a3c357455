// Stand-in for the measurement SDK's parsed script term: a value that evaluates to itself.
package com.google.android.gms.internal.measurement;

public final class ScriptTerm {
    public final ScriptValue value;

    public ScriptTerm(ScriptValue value) {
        this.value = value;
    }
}
