package app.ui.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import core.LazyValue;
import runtime.NullCheckHelper;

/**
 * Holds lazily created LiveData for each ViewModelKind. The six, nine, eight and five slots hold
 * key codes that are bound to actions.
 */
public final class StopwatchViewModel extends ViewModel {

    public final LazyValue pauseStartLiveData = new LazyValue(
            ViewModelKind.PAUSE_START
    );

    public final LazyValue resetLiveData = new LazyValue(
            ViewModelKind.RESET
    );

    public final LazyValue lapLiveData = new LazyValue(
            ViewModelKind.LAP
    );

    public final LazyValue kindFourLiveData = new LazyValue(
            ViewModelKind.KIND_FOUR
    );

    public final LazyValue kindSevenLiveData = new LazyValue(
            ViewModelKind.KIND_SEVEN
    );

    public final LazyValue kindSixLiveData = new LazyValue(
            ViewModelKind.KIND_SIX
    );

    public final LazyValue kindNineLiveData = new LazyValue(
            ViewModelKind.KIND_NINE
    );

    public final LazyValue kindEightLiveData = new LazyValue(
            ViewModelKind.KIND_EIGHT
    );

    public final LazyValue kindFiveLiveData = new LazyValue(
            ViewModelKind.KIND_FIVE
    );

    public Integer lastActionId;
    public Integer lastLapId;

    /**
     * Checks slots in the order six, nine, eight, five, and the first match wins. Six and nine
     * give "pause_start", eight gives "reset" and five gives "lap". Returns null when nothing
     * matches.
     */
    public final String getActionIdForKey(final int n) {
        final Integer n2 = (Integer)((MutableLiveData)kindSixLiveData.getValue()).getValue();
        // Empty slots are skipped instead of being unboxed.
        if (n2 == null || n != n2) {
            final Integer n3 = (Integer)((MutableLiveData)kindNineLiveData.getValue()).getValue();
            if (n3 == null || n != n3) {
                final Integer n4 = (Integer)((MutableLiveData)kindEightLiveData.getValue()).getValue();
                if (n4 == null || n != n4) {
                    final Integer n5 = (Integer)((MutableLiveData)kindFiveLiveData.getValue()).getValue();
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
                liveData = (MutableLiveData)kindEightLiveData.getValue();
                break;
            }
            case "pause_start": {
                ((MutableLiveData)kindNineLiveData.getValue()).g(n);
                liveData = (MutableLiveData)kindSixLiveData.getValue();
                break;
            }
            case "lap": {
                liveData = (MutableLiveData)kindFiveLiveData.getValue();
                break;
            }
        }
        ((MutableLiveData)liveData).g(n);
    }
}
