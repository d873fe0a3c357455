/*
 * A coroutine body that tells each NoAdsListener in the buyer's slot that the status is
 * "purchased". invoke builds a fresh instance through create and runs it at once, so each launch
 * gets its own state. create carries only the buyer forward.
 */
package app.billing;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Tells the buyer's listeners, on the main thread, that "no_ads" was purchased.
 */
public final class NotifyListenersTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NoAdsBuyer buyer;

    public NotifyListenersTask(NoAdsBuyer buyer, Continuation<? super NotifyListenersTask> continuation) {
        super(2, (Continuation) continuation);
        this.buyer = buyer;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((NotifyListenersTask) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new NotifyListenersTask(buyer, (Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failed result before any listener is called, so no "purchased" status goes
        // out after a failure.
        ResultKt.throwOnFailure(result);
        // Loops over a copy of slot, so a listener may unregister inside onStatus without breaking
        // the loop.
        for (NoAdsListener listener : new ArrayList<NoAdsListener>((ArrayList<NoAdsListener>) buyer.slot)) {
            listener.onStatus("purchased");
        }
        return Unit.INSTANCE;
    }
}
