// Stand-in for the measurement SDK's callable value.
package com.google.android.gms.internal.measurement;

public class CallableValue extends ScriptValue {
}
