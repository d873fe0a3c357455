/*
 * Holds the preset list and passes every edit on to the registered TimerPresetControllers. The
 * controller list lives in applyListener, which is also attached to each created
 * PresetPreviewView, so taps and list edits reach the same controllers. The touch callbacks call
 * dragStarted, then any number of move steps, then dragEnded. The dragging and moved flags carried
 * between those calls decide whether the gesture was a long press.
 */
package presets.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ApplyListener;
import model.PresetPreview;
import preview.PresetPreviewView;
import presets.TimerPresetController;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presets as PresetPreviewViews. A tap applies a preset; dragging moves it, a swipe
 * deletes it, and a long press released without moving opens it for editing.
 */
public final class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.PresetViewHolder> {
    /**
     * One listener instance is shared by all item views, and its controllers list also serves as
     * the adapter's controller list.
     */
    public final ApplyListener applyListener = new ApplyListener();
    private List<PresetPreview> presets = new ArrayList<>();
    /**
     * Set by dragStarted and cleared by dragEnded; moved records whether any move step happened in
     * between.
     */
    private boolean dragging;
    private boolean moved;

    public final void addLongPressListener(TimerPresetController controller) {
        ((ArrayList) this.applyListener.controllers).add(controller);
    }

    public final void setPresets(List<PresetPreview> presets) {
        // The given list is kept as is, and move and remove then edit that same list in place.
        this.presets = presets;
        notifyDataSetChanged();
    }

    @Override
    public PresetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PresetPreviewView view = new PresetPreviewView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.getListeners().add(this.applyListener);
        return new PresetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PresetViewHolder holder, int position) {
        ((PresetPreviewView) holder.itemView).setPreview(this.presets.get(position));
    }

    @Override
    public int getItemCount() {
        return this.presets.size();
    }

    final void dragStarted() {
        this.dragging = true;
        this.moved = false;
    }

    /** Moves one place at a time, as the drag passes the items; each step is saved. */
    final void move(int from, int to) {
        this.moved = true;
        // Removing first and then inserting at to works in both directions: moving 0 to 1 in [A,
        // B, C] removes A, leaving [B, C], and gives [B, A, C].
        this.presets.add(to, this.presets.remove(from));
        notifyItemMoved(from, to);
        // Controllers get the same from and to pair once per step, so their order follows the list
        // step by step.
        for (TimerPresetController controller : (ArrayList<TimerPresetController>) this.applyListener.controllers) {
            controller.moveTimer(from, to);
        }
    }

    final void remove(int position) {
        // The controllers receive the removed preview itself, not its index.
        PresetPreview preview = this.presets.remove(position);
        notifyItemRemoved(position);
        for (TimerPresetController controller : (ArrayList<TimerPresetController>) this.applyListener.controllers) {
            controller.deleteTimer(preview);
        }
    }

    /** A drag that moved nothing was a long press: the preset opens for editing. */
    final void dragEnded(RecyclerView.ViewHolder holder) {
        // This is read before dragging is cleared, so a second clearView without a new drag start
        // reports no long press.
        boolean longPress = this.dragging && !this.moved;
        this.dragging = false;
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder is no longer bound to an item, so there is nothing to edit.
        if (longPress && position != RecyclerView.NO_POSITION) {
            PresetPreview preview = this.presets.get(position);
            for (TimerPresetController controller : (ArrayList<TimerPresetController>) this.applyListener.controllers) {
                controller.editTimer(preview);
            }
        }
    }

    public static final class PresetViewHolder extends RecyclerView.ViewHolder {
        public PresetViewHolder(PresetPreviewView view) {
            super(view);
        }
    }
}
