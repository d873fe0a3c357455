package coroutines;

import coroutinecontext.ContinuationHandle;

import runtime.ArityFunction;
import runtime.LambdaRenderer;
import runtime.NullCheckHelper;
import runtime.ReflectionSupport;

public abstract class ArityLambda extends CoroutineContinuation implements ArityFunction {
   public final int arity;

   @Override
   public final int getArity() {
      return this.arity;
   }

   public ArityLambda(ContinuationHandle completion) {
      // A null completion leaves the context null.
      super(completion, completion != null ? completion.getContext() : null);
      // Arity is always 2 for these lambdas.
      this.arity = 2;
   }

   @Override
   public final String toString() {
      // With no completion, the lambda form is rendered; otherwise the base continuation's text is
      // used.
      if (this.completion == null) {
      ReflectionSupport.factory.getClass();
      String rendered = LambdaRenderer.render(this);
      NullCheckHelper.checkNotNullValue(rendered, "renderLambdaToString(this)");
      return rendered;
      } else {
         return super.toString();
      }
   }
}
