package app.laps.ui;

import Y2.h_2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.LapListAdapter;
import app.ui.main.LapList;

import h3.l_2;

import i3.f_2;

import java.util.concurrent.CancellationException;

import o.i_2;
import o.k_2;

import q3.I_2;
import q3.J_2;
import q3.v_2;
import q3.w_2;

/**
 * Kind 0 refreshes a LapsListTab from a new LapList. Any other kind completes an i_2 from a
 * finished job.
 */
public final class LapsCallback extends f_2 implements l_2 {
    public final int kind;
    public final Object owner;
    public final Object target;

    public LapsCallback(Object obj, int i, Object obj2) {
        super(1);
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override // h3.l_2
    public final Object h(Object obj) {
        switch (this.kind) {
            case 0:
                // Owner is the LapsListTab and target the RecyclerView. The adapter is replaced
                // for every list, not updated.
                LapList lapList = (LapList) obj;
                LapsListTab lapsListTab = (LapsListTab) this.owner;
                lapsListTab.updateSummary(lapList);
                i3.e_2.d(lapList, "it");
                lapsListTab.updateCurrentLap(lapList);
                lapsListTab.updateLapSplits(lapList);
                ((RecyclerView) this.target).setAdapter(new LapListAdapter(lapList, lapsListTab.window.J()));
                return h_2.c;
            default:
                // Owner is the completer and target the job. A null throwable means the job
                // finished normally.
                Throwable throwable = (Throwable) obj;
                i_2 completer = (i_2) this.owner;
                if (throwable == null) {
                    Object result = ((w_2) ((v_2) this.target)).u();
                    // An I_2 state would mean the job is still running, so there is no result to
                    // hand over.
                    if (result instanceof I_2) {
                        throw new IllegalStateException("This job has not completed yet".toString());
                    }
                    // A k_2 state carries the job's failure, rethrown unchanged even when it is
                    // checked.
                    if (result instanceof q3.k_2) {
                        throw sneakyThrow(((q3.k_2) result).a);
                    }
                    // A J_2 wrapper is replaced by its inner state when that is non-null.
                    J_2 box = result instanceof J_2 ? (J_2) result : null;
                    if (box != null) {
                        I_2 state = box.a;
                        if (state != null) {
                            result = state;
                        }
                    }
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
                return h_2.c;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
