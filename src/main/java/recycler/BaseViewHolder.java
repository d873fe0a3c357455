/*
 * Wraps one item view for BaseAdapter. findView searches only inside that view, so itemView must
 * be set first.
 */
package recycler;

import android.view.View;

/**
 * Holds an item's view; subclasses may inflate it and set itemView in their constructor.
 */
public abstract class BaseViewHolder {
    public View itemView;

    public BaseViewHolder() {
    }

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getView() {
        return itemView;
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }
}
