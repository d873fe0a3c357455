package app.laps.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.LapListAdapter;
import app.ui.main.LapList;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Deferred;

import futures.Completer;
import futures.SafeFuture;

/**
 * Kind 0 refreshes a LapsListTab from a new LapList. Any other kind completes a Completer from a
 * finished job.
 */
public final class LapsCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object target;

    public LapsCallback(Object owner, int kind, Object target) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Owner is the LapsListTab and target the RecyclerView. The adapter is replaced
                // for every list, not updated.
                LapList lapList = (LapList) obj;
                LapsListTab lapsListTab = (LapsListTab) this.owner;
                lapsListTab.updateSummary(lapList);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lapList, "it");
                lapsListTab.updateCurrentLap(lapList);
                lapsListTab.updateLapSplits(lapList);
                ((RecyclerView) this.target).setAdapter(new LapListAdapter(lapList, lapsListTab.window.requireContext()));
                return Unit.INSTANCE;
            default:
                // Owner is the completer and target the job. A null throwable means the job
                // finished normally.
                Throwable throwable = (Throwable) obj;
                Completer completer = (Completer) this.owner;
                if (throwable == null) {
                    // A job still running has no result to hand over ("This job has not
                    // completed yet"); a failed job's exception is rethrown unchanged.
                    Object result = ((Deferred) this.target).getCompleted();
                    // attemptedSetting is set whatever happens. tag, future and cancellationFuture
                    // are cleared only if future.delegate accepts the outcome.
                    completer.attemptedSetting = true;
                    SafeFuture future = completer.future;
                    if (future != null && future.delegate.set(result)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                } else if (throwable instanceof CancellationException) {
                    completer.attemptedSetting = true;
                    SafeFuture future = completer.future;
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                } else {
                    completer.attemptedSetting = true;
                    SafeFuture future = completer.future;
                    if (future != null && future.delegate.setException(throwable)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
