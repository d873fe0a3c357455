// Stand-in for the measurement SDK's script method value: a() calls it with its arguments.
package com.google.android.gms.internal.measurement;

import java.util.List;

import scripting.ScriptScope;

public abstract class k_2 extends o_2 {
    public abstract o_2 a(ScriptScope scope, List<o_2> args);

    @Override
    public Boolean d() {
        return Boolean.TRUE;
    }
}
