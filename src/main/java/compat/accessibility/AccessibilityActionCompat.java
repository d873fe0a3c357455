/*
 * Pairs an integer accessibility action id with a platform
 * AccessibilityNodeInfo.AccessibilityAction object. The static initializer creates one instance
 * per known action, for numeric ids and android.R.id action ids alike, but keeps only the four
 * scroll actions in constants. When no platform object is supplied, the constructor builds one
 * from the id, so platformAction is set in every instance. Equality and hashing use only the
 * platform object, while toString turns the id into a name.
 */
package compat.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class AccessibilityActionCompat {
    /**
     * Of all the instances built below, only these four stay reachable through the class.
     */
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;

    /**
     * Used only by toString to look up a name; equals and hashCode ignore it.
     */
    public final int actionId;
    public final Object platformAction;

    static {
        // Actions without a constant here are still created and then discarded.
        new AccessibilityActionCompat(null, 1, null);
        new AccessibilityActionCompat(null, 2, null);
        new AccessibilityActionCompat(null, 4, null);
        new AccessibilityActionCompat(null, 8, null);
        new AccessibilityActionCompat(null, 16, null);
        new AccessibilityActionCompat(null, 32, null);
        new AccessibilityActionCompat(null, 64, null);
        new AccessibilityActionCompat(null, 128, null);
        new AccessibilityActionCompat(null, 256, AccessibilityViewCommand.MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(null, 512, AccessibilityViewCommand.MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(null, 1024, AccessibilityViewCommand.MoveHtmlArguments.class);
        new AccessibilityActionCompat(null, 2048, AccessibilityViewCommand.MoveHtmlArguments.class);
        // Among the numeric ids, which run by powers of two from 1 to 2097152, only 4096 and 8192
        // are kept, as forward and backward scroll.
        ACTION_SCROLL_FORWARD                       = new AccessibilityActionCompat(null, 4096, null);
        ACTION_SCROLL_BACKWARD                      = new AccessibilityActionCompat(null, 8192, null);
        new AccessibilityActionCompat(null, 16384, null);
        new AccessibilityActionCompat(null, 32768, null);
        new AccessibilityActionCompat(null, 65536, null);
        new AccessibilityActionCompat(null, 131072, AccessibilityViewCommand.SetSelectionArguments.class);
        new AccessibilityActionCompat(null, 262144, null);
        new AccessibilityActionCompat(null, 524288, null);
        new AccessibilityActionCompat(null, 1048576, null);
        new AccessibilityActionCompat(null, 2097152, AccessibilityViewCommand.SetTextArguments.class);

        // Read once for the entries below. Each version check passes the platform constant only at
        // or above the shown release and null otherwise, in which case the constructor builds the
        // action from the android.R.id value instead.
        int sdk = Build.VERSION.SDK_INT;

        // Entries without a version check pass the platform constant directly.
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition,
                AccessibilityViewCommand.ScrollToPositionArguments.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
                android.R.id.accessibilityActionScrollUp, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, null);
        // Example: with sdk 28 the check fails, null is passed, and platformAction becomes new
        // AccessibilityAction(android.R.id.accessibilityActionPageUp, null); with sdk 29 it is the
        // platform's ACTION_PAGE_UP.
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, null);
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, null);
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, null);
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
                android.R.id.accessibilityActionSetProgress,
                AccessibilityViewCommand.SetProgressArguments.class);
        new AccessibilityActionCompat(
                sdk >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null,
                android.R.id.accessibilityActionMoveWindow,
                AccessibilityViewCommand.MoveWindowArguments.class);
        new AccessibilityActionCompat(
                sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
                android.R.id.accessibilityActionShowTooltip, null);
        new AccessibilityActionCompat(
                sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
                android.R.id.accessibilityActionHideTooltip, null);
        new AccessibilityActionCompat(
                sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null);
        new AccessibilityActionCompat(
                sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null);
        new AccessibilityActionCompat(
                sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null);
        new AccessibilityActionCompat(
                sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null);
        new AccessibilityActionCompat(
                sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null);
        new AccessibilityActionCompat(
                sdk >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null);
        // This entry is built only on release 34 and later.
        new AccessibilityActionCompat(
                sdk >= 34 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION : null,
                android.R.id.accessibilityActionScrollInDirection, null);
    }

    public AccessibilityActionCompat(
            Object platformApiObject,
            int actionId,
            Class args
    ) {
        this.actionId = actionId;
        // Substituting an action built from actionId when none is given means platformAction is
        // never null after this line.
        this.platformAction = ((platformApiObject == null) ?
                new AccessibilityNodeInfo.AccessibilityAction(actionId, null)
                        : platformApiObject);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal when their platform objects are equal, whatever their actionId,
        // so an instance built from a null object and id 4096 is compared to ACTION_SCROLL_FORWARD
        // through the platform object's own equals.
        if (obj == null) return false;
        if (!(obj instanceof AccessibilityActionCompat)) return false;
        AccessibilityActionCompat IDsThatChanged = (AccessibilityActionCompat) obj;
        Object thisAction = this.platformAction;
        Object otherAction = IDsThatChanged.platformAction;
        // Two nulls count as equal; since the constructor never leaves platformAction null, the
        // platform object's equals is what decides.
        if (thisAction == null) {
            if (otherAction != null) {
                return false;
            }
        } else if (!thisAction.equals(otherAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object thisAction = this.platformAction;
        // Uses the same object as equals, so equal instances give equal hash codes.
        return thisAction != null ? thisAction.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder ret = new StringBuilder("AccessibilityActionCompat: ");
        // The name comes from actionId; the label is used instead only when that lookup yields
        // ACTION_UNKNOWN and the platform action has a label.
        String actionName = AccessibilityActionNames.symbolicName(this.actionId);
        if (actionName.equals("ACTION_UNKNOWN")
                && ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel() != null) {
            actionName = ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel().toString();
        }
        ret.append(actionName);
        return ret.toString();
    }
}
