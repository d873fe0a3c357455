/*
 * Reuses LandscapeCallback's drag and swipe handling with the directions exchanged: left and right
 * move an item, and up and down delete it.
 */
package presets.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;

/** For the horizontal preset list (portrait): drag sideways to move, swipe up or down to delete. */
public final class PortraitCallback extends LandscapeCallback {
    public PortraitCallback(PresetAdapter adapter) {
        super(adapter, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
    }
}
