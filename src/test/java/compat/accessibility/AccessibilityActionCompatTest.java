/*
 * Checks that AccessibilityActionCompat compares by the platform action it wraps. Its text comes
 * from the action id for known ids and from the platform label otherwise.
 */
package compat.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.accessibility.AccessibilityNodeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityActionCompatTest {

    @Test
    public void equalityFollowsPlatformActionAndTextFollowsId() {
        assertEquals(4096, AccessibilityActionCompat.ACTION_SCROLL_FORWARD.actionId);
        assertEquals("AccessibilityActionCompat: ACTION_SCROLL_FORWARD",
                AccessibilityActionCompat.ACTION_SCROLL_FORWARD.toString());
        assertEquals("AccessibilityActionCompat: ACTION_SCROLL_UP",
                AccessibilityActionCompat.ACTION_SCROLL_UP.toString());
        AccessibilityNodeInfo.AccessibilityAction labeled = new AccessibilityNodeInfo.AccessibilityAction(123456, "Custom");
        // An id with no known name falls back to the wrapped action's label.
        assertEquals("AccessibilityActionCompat: Custom", new AccessibilityActionCompat(labeled, 123456, null).toString());
        // The second constructor arguments differ, yet the two are equal because they wrap the
        // same platform action.
        assertEquals(new AccessibilityActionCompat(labeled, 1, null), new AccessibilityActionCompat(labeled, 2, null));
        assertNotEquals(AccessibilityActionCompat.ACTION_SCROLL_UP, AccessibilityActionCompat.ACTION_SCROLL_DOWN);
    }
}
