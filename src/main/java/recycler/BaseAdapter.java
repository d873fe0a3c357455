/*
 * Adapts BaseViewHolder to RecyclerView. Subclasses create and bind BaseViewHolders, and the
 * adapter wraps each one in a Holder that RecyclerView can recycle. The view type is ignored, so
 * every item gets the same kind of holder.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter over BaseViewHolders: each RecyclerView holder wraps one BaseViewHolder.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.Holder> {

    public abstract BaseViewHolder createViewHolder(ViewGroup viewGroup);

    public abstract void bindViewHolder(BaseViewHolder baseViewHolder, int position);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(createViewHolder(parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindViewHolder(holder.holder, position);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final BaseViewHolder holder;

        public Holder(BaseViewHolder holder) {
            // itemView must already be set when the wrapper is built, because
            // RecyclerView.ViewHolder takes the view in its constructor.
            super(holder.itemView);
            this.holder = holder;
        }
    }
}
