// Stand-in for the measurement SDK's script evaluator (vendor code no registry serves).
package scripting;

import com.google.android.gms.internal.measurement.ScriptValue;

public interface ScriptEvaluator {
    ScriptValue evaluate(ScriptScope scope, ScriptValue value);
}
