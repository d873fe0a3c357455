package coroutines;

import coroutinecontext.ContextElement;
import coroutinecontext.ContinuationHandle;
import coroutinecontext.ExecutionContext;
import coroutinecontext.Interceptor;
import coroutinecontext.InterceptorKey;

import dispatch.DispatchSymbols;
import dispatch.DispatchedTask;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import jobs.CancellableTask;
import jobs.Disposable;
import jobs.NoOpDisposable;

import runtime.NullCheckHelper;

/**
 * Continuation that carries its own execution context and caches the continuation it was
 * intercepted into, so that it can be released later.
 */
public abstract class CoroutineContinuation extends BaseContinuation {
   public final ExecutionContext context;
   public transient ContinuationHandle intercepted;

   public CoroutineContinuation(ContinuationHandle completion, ExecutionContext context) {
      super(completion);
      this.context = context;
   }

   @Override
   public final ExecutionContext getContext() {
      ExecutionContext context = this.context;
      NullCheckHelper.checkNotNull(context);
      return context;
   }

   @Override
   public final void releaseIntercepted() {
      ContinuationHandle intercepted = this.intercepted;
      // Nothing to release if it was never intercepted, or if interception returned this same
      // object.
      if (intercepted != null && intercepted != this) {
         ExecutionContext context = this.context;
         NullCheckHelper.checkNotNull(context);
         ContextElement element = context.get(InterceptorKey.INSTANCE);
         NullCheckHelper.checkNotNull(element);
         // The context element must be an interceptor
         Interceptor interceptor = (Interceptor) element;
         DispatchedTask dispatched = (DispatchedTask) intercepted;
         AtomicReferenceFieldUpdater updater;
         // Wait until the task is no longer claimed
         do {
            updater = DispatchedTask.reusableStateUpdater;
         } while (updater.get(dispatched) == DispatchSymbols.CLAIMED);
         Object state = updater.get(dispatched);
         CancellableTask cancellable;
         if (state instanceof CancellableTask) {
            cancellable = (CancellableTask) state;
         } else {
            cancellable = null;
         }
         if (cancellable != null) {
            AtomicReferenceFieldUpdater handleUpdater = CancellableTask.handleUpdater;
            Disposable handle = (Disposable) handleUpdater.get(cancellable);
            // Disposes the handle once, then stores the no-op disposable so a repeated release
            // disposes nothing.
            if (handle != null) {
               handle.dispose();
               handleUpdater.set(cancellable, NoOpDisposable.INSTANCE);
            }
         }
      }

      // Always marks this continuation as released, even when nothing was intercepted.
      this.intercepted = CompletedMarker.INSTANCE;
   }
}
