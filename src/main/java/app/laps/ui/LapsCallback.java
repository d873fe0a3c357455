package app.laps.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.LapListAdapter;
import app.ui.main.LapList;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Deferred;

import o.i_2;
import o.k_2;

/**
 * Kind 0 refreshes a LapsListTab from a new LapList. Any other kind completes an i_2 from a
 * finished job.
 */
public final class LapsCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object target;

    public LapsCallback(Object obj, int i, Object obj2) {
        super(1);
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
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
                i_2 completer = (i_2) this.owner;
                if (throwable == null) {
                    // A job still running has no result to hand over ("This job has not
                    // completed yet"); a failed job's exception is rethrown unchanged.
                    Object result = ((Deferred) this.target).getCompleted();
                    // d is set whatever happens. a, b and c are cleared only if future.m accepts
                    // the outcome.
                    completer.d = true;
                    k_2 future = completer.b;
                    if (future != null && future.m.i(result)) {
                        completer.a = null;
                        completer.b = null;
                        completer.c = null;
                    }
                } else if (throwable instanceof CancellationException) {
                    completer.d = true;
                    k_2 future2 = completer.b;
                    if (future2 != null && future2.m.cancel(true)) {
                        completer.a = null;
                        completer.b = null;
                        completer.c = null;
                    }
                } else {
                    completer.d = true;
                    k_2 future3 = completer.b;
                    if (future3 != null && future3.m.j(throwable)) {
                        completer.a = null;
                        completer.b = null;
                        completer.c = null;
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
