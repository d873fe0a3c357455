/*
 * Base for coroutines with restricted suspension. The constructor rejects a completion whose
 * context is not the EmptyCoroutineContext instance, though a null completion is allowed, and
 * getContext always reports the empty context.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedCoroutine extends BaseContinuationImpl {

  public RestrictedCoroutine(Continuation completion) {
    super(completion);
    if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
      throw new IllegalArgumentException(("Coroutines with restricted suspension must have EmptyCoroutineContext").toString());
    }
  }

  @Override
  public final CoroutineContext getContext() {
    return EmptyCoroutineContext.INSTANCE;
  }
}
