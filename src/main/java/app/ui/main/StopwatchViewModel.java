package app.ui.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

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
     * Checks pauseStartIndex, pauseStartGesture, resetGesture and lapGesture in that order, and the
     * first match wins. The first two give "pause_start", resetGesture gives "reset" and lapGesture
     * gives "lap". Returns null when nothing matches.
     */
    public final String getAction(final int position) {
        final Integer pauseStartPosition = (Integer)((MutableLiveData)pauseStartIndex.getValue()).getValue();
        // Empty slots are skipped instead of being unboxed.
        if (pauseStartPosition == null || position != pauseStartPosition) {
            final Integer pauseStartGesturePosition = (Integer)((MutableLiveData)pauseStartGesture.getValue()).getValue();
            if (pauseStartGesturePosition == null || position != pauseStartGesturePosition) {
                final Integer resetPosition = (Integer)((MutableLiveData)resetGesture.getValue()).getValue();
                if (resetPosition == null || position != resetPosition) {
                    final Integer lapPosition = (Integer)((MutableLiveData)lapGesture.getValue()).getValue();
                    if (lapPosition == null || position != lapPosition) {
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
     * Stores the position in the slot for the action and ignores unknown ids. "pause_start" writes
     * both pauseStartGesture and pauseStartIndex, so a match on either one resolves to it.
     */
    public final void dispatchAction(final int position, final String actionId) {
        Intrinsics.checkNotNullParameter(actionId, "actionId");
        MutableLiveData liveData;
        switch (actionId) {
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
                ((MutableLiveData)pauseStartGesture.getValue()).setValue(position);
                liveData = (MutableLiveData)pauseStartIndex.getValue();
                break;
            }
            case "lap": {
                liveData = (MutableLiveData)lapGesture.getValue();
                break;
            }
        }
        ((MutableLiveData)liveData).setValue(position);
    }
}
