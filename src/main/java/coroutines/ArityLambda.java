/*
 * Base for coroutine lambdas with a fixed arity of 2 that take their context from the completion
 * continuation. With no completion the context is null, and toString renders the lambda's
 * signature through Kotlin reflection instead of the continuation text.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArityLambda extends CoroutineContinuation implements FunctionBase {
   public final int arity;

   @Override
   public final int getArity() {
      return this.arity;
   }

   public ArityLambda(Continuation completion) {
      super(completion, completion != null ? completion.getContext() : null);
      this.arity = 2;
   }

   @Override
   public final String toString() {
      if (getCompletion() == null) {
      String rendered = Reflection.renderLambdaToString(this);
      Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
      return rendered;
      } else {
         return super.toString();
      }
   }
}
