/*
 * Connects an ItemTouchHelper to PresetAdapter so that list gestures become adapter edits. Each
 * drag step calls move and a finished swipe calls remove. The start and end of a drag call
 * dragStarted and dragEnded, and between them the adapter tells a long press from a real drag.
 */
package presets.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** For the vertical preset list (landscape): drag up or down to move, swipe sideways to delete. */
public class LandscapeCallback extends ItemTouchHelper.SimpleCallback {
    private final PresetAdapter adapter;

    public LandscapeCallback(PresetAdapter adapter) {
        // Up and down are the drag directions and left and right are the swipe directions;
        // PortraitCallback swaps the two sets through the package-private constructor.
        this(adapter, ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    LandscapeCallback(PresetAdapter adapter, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move was applied, so it keeps sending one step
        // per item the drag passes.
        this.adapter.move(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        this.adapter.remove(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only a drag start resets the adapter's flags; a swipe start leaves them alone.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            this.adapter.dragStarted();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView runs when the item is released, so dragEnded can see whether move was called
        // since dragStarted.
        this.adapter.dragEnded(viewHolder);
    }
}
