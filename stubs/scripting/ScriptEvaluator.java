// Stand-in for the measurement SDK's script evaluator (vendor code no registry serves).
package scripting;

import com.google.android.gms.internal.measurement.o_2;

public interface ScriptEvaluator {
    o_2 evaluate(ScriptScope scope, o_2 value);
}
