/*
 * Holds the preset controllers that hear a tapped preset.
 */
package listeners;

import java.util.ArrayList;

/** Passes a tapped preset on to the preset controllers, in the order they were added. */
public final class ApplyListener {
    public final Object controllers = new ArrayList();
}
