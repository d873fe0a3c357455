package app.ui.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import runtime.NullCheckHelper;

/**
 * Holds lazily created LiveData for each ViewModelKind. The six, nine, eight and five slots
 * (pauseStartIndex, pauseStartGesture, resetGesture, lapGesture) hold key codes that are bound to
 * actions.
 */
public final class StopwatchViewModel extends ViewModel {

    public final Lazy longPressGesture = LazyKt.lazy(
            ViewModelKind.PAUSE_START
    );

    public final Lazy doubleTapGesture = LazyKt.lazy(
            ViewModelKind.RESET
    );

    public final Lazy selectedGesture = LazyKt.lazy(
            ViewModelKind.LAP
    );

    public final Lazy swipeUpGesture = LazyKt.lazy(
            ViewModelKind.KIND_FOUR
    );

    public final Lazy swipeDownGesture = LazyKt.lazy(
            ViewModelKind.KIND_SEVEN
    );

    public final Lazy pauseStartIndex = LazyKt.lazy(
            ViewModelKind.KIND_SIX
    );

    public final Lazy pauseStartGesture = LazyKt.lazy(
            ViewModelKind.KIND_NINE
    );

    public final Lazy resetGesture = LazyKt.lazy(
            ViewModelKind.KIND_EIGHT
    );

    public final Lazy lapGesture = LazyKt.lazy(
            ViewModelKind.KIND_FIVE
    );

    public Integer lastActionId;
    public Integer lastLapId;

    /**
     * Checks slots in the order six, nine, eight, five, and the first match wins. Six and nine
     * give "pause_start", eight gives "reset" and five gives "lap". Returns null when nothing
     * matches.
     */
    public final String getAction(final int n) {
        final Integer n2 = (Integer)((MutableLiveData)pauseStartIndex.getValue()).getValue();
        // Empty slots are skipped instead of being unboxed.
        if (n2 == null || n != n2) {
            final Integer n3 = (Integer)((MutableLiveData)pauseStartGesture.getValue()).getValue();
            if (n3 == null || n != n3) {
                final Integer n4 = (Integer)((MutableLiveData)resetGesture.getValue()).getValue();
                if (n4 == null || n != n4) {
                    final Integer n5 = (Integer)((MutableLiveData)lapGesture.getValue()).getValue();
                    if (n5 == null || n != n5) {
                        return null;
                    }
                    return "lap";
                }
                return "reset";
            }
            return "pause_start";
        }
        return "pause_start";
    }

    /**
     * Stores the key code in the slot for the action and ignores unknown ids. "pause_start" writes
     * both nine and six, so a match on either one resolves to it.
     */
    public final void dispatchAction(final int n, final String str) {
        NullCheckHelper.checkParameterNotNull(str, "actionId");
        MutableLiveData liveData;
        switch (str) {
            // Returns before the final write, which leaves liveData assigned on every path that
            // reaches it.
            default: {
                return;
            }
            case "reset": {
                liveData = (MutableLiveData)resetGesture.getValue();
                break;
            }
            case "pause_start": {
                ((MutableLiveData)pauseStartGesture.getValue()).setValue(n);
                liveData = (MutableLiveData)pauseStartIndex.getValue();
                break;
            }
            case "lap": {
                liveData = (MutableLiveData)lapGesture.getValue();
                break;
            }
        }
        ((MutableLiveData)liveData).setValue(n);
    }
}
