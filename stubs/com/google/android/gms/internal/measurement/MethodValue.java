// Stand-in for the measurement SDK's script method value: invoke() calls it with its arguments.
package com.google.android.gms.internal.measurement;

import java.util.List;

import scripting.ScriptScope;

public abstract class MethodValue extends o_2 {
    public abstract o_2 invoke(ScriptScope scope, List<o_2> args);

    @Override
    public Boolean toBoolean() {
        return Boolean.TRUE;
    }
}
