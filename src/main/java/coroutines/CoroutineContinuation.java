/*
 * Continuation base that carries an explicit CoroutineContext and remembers the wrapper its
 * interceptor created for it. releaseIntercepted hands that wrapper back to the context's
 * ContinuationInterceptor, then replaces the reference with the completed-continuation marker.
 */
package coroutines;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineContinuation extends BaseContinuationImpl {
   public final CoroutineContext context;
   public transient Continuation intercepted;

   public CoroutineContinuation(Continuation completion, CoroutineContext context) {
      super(completion);
      this.context = context;
   }

   @Override
   public final CoroutineContext getContext() {
      CoroutineContext context = this.context;
      // Throws if the continuation was built with a null context, as ArityLambda does when it has
      // no completion.
      Intrinsics.checkNotNull(context);
      return context;
   }

   @Override
   public final void releaseIntercepted() {
      Continuation intercepted = this.intercepted;
      // Nothing is handed back when no wrapper was recorded or when the continuation is its own
      // wrapper.
      if (intercepted != null && intercepted != this) {
         CoroutineContext context = this.context;
         Intrinsics.checkNotNull(context);
         CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
         Intrinsics.checkNotNull(element);
         // The context element must be an interceptor
         ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
         // The interceptor waits until the task is no longer claimed, then disposes its cancellable
         // handle once; a repeated release disposes nothing.
         interceptor.releaseInterceptedContinuation(intercepted);
      }

      this.intercepted = CompletedContinuation.INSTANCE;
   }
}
