// Stand-in for the measurement SDK's script scope (vendor code no registry serves): it carries the evaluator.
package scripting;

public final class ScriptScope {
    public ScriptEvaluator evaluator;
}
