/*
 * Runs as a Kotlin coroutine body that refreshes ads through the activity's ad manager. invoke
 * calls create to make a fresh instance bound to the same activity and the given continuation,
 * then runs its invokeSuspend with Unit. invokeSuspend first rethrows any failure carried in the
 * result. It then calls refreshAds, or throws the uninitialized-property exception if adManager is
 * not set.
 */
package app.ui.main;

import ads.AdManager;
import com.velvanex.xtop.MainActivity;

public final class AdInitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
   public final MainActivity activity;

   @Override
   public Object invoke(kotlinx.coroutines.CoroutineScope value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
   return ((AdInitCoroutine)(kotlin.coroutines.Continuation)this.create(value, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
   return (kotlin.coroutines.Continuation)new AdInitCoroutine(this.activity, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      AdManager adManager = this.activity.adManager;
      if (adManager != null) {
         adManager.refreshAds();
         return kotlin.Unit.INSTANCE;
      } else {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adManager");
         throw null;
      }
   }

   public AdInitCoroutine(MainActivity activity, kotlin.coroutines.Continuation continuation) {
      // The arity 2 matches Function2's two parameters, the coroutine scope and the continuation.
      super(2, continuation);
      this.activity = activity;
   }
}
