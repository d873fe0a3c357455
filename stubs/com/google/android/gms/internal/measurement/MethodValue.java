// Stand-in for the measurement SDK's script method value: invoke() calls it with its arguments.
package com.google.android.gms.internal.measurement;

import java.util.List;

import scripting.ScriptScope;

public abstract class MethodValue extends ScriptValue {
    public abstract ScriptValue invoke(ScriptScope scope, List<ScriptValue> args);

    @Override
    public Boolean toBoolean() {
        return Boolean.TRUE;
    }
}
