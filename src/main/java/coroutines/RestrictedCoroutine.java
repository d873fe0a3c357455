package coroutines;

import coroutinecontext.ContinuationHandle;
import coroutinecontext.EmptyExecutionContext;
import coroutinecontext.ExecutionContext;

public abstract class RestrictedCoroutine extends BaseContinuation {

  public RestrictedCoroutine(ContinuationHandle completion) {
    super(completion);
    // Restricted coroutines may only run in the empty context. A null completion is accepted; any
    // other context fails construction.
    if (completion != null && completion.getContext() != EmptyExecutionContext.INSTANCE) {
      throw new IllegalArgumentException(("Coroutines with restricted suspension must have EmptyCoroutineContext").toString());
    }
  }

  @Override
  public final ExecutionContext getContext() {
    return EmptyExecutionContext.INSTANCE;
  }
}
