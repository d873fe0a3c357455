// Stand-in for the measurement SDK's failed-evaluation value.
package com.google.android.gms.internal.measurement;

public final class FailureValue extends ScriptValue {
}
