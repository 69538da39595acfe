/*
 * Generic RecyclerView adapter that keeps its rows in an ItemList and lets an ItemViewTypeResolver
 * choose a view type and layout per position. Each bind wires the row click to the
 * ItemClickCallback and each registered child id to its ChildClickCallback, then calls the
 * subclass's bindItem. The click listeners look up the item through getItem using the holder's
 * position at click time.
 */
package com.android.weighter.commonlib.listener;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter {

    /**
     * Maps an item and its position to a view type, then that view type to the layout resource
     * inflated for it.
     */
    public static interface ItemViewTypeResolver<T>  {
        int getViewType(T item, int position);
        int getLayoutId(int viewType);
    }

    protected ItemViewTypeResolver typeResolver;

    private ItemList<T> items = new ItemList<>();

    ItemClickCallback clickListener;
    private SparseArray<ChildClickCallback> childClickListeners = new SparseArray();

    /**
     * Leaves typeResolver null; a subclass using this constructor must set it before the adapter
     * is used, as PagedAdapter does.
     */
    protected ItemAdapter() {
    }

    public ItemAdapter(ItemViewTypeResolver viewTypeResolver) {
        typeResolver = viewTypeResolver;
    }

    @Override
    public int getItemViewType(int position) {
        return typeResolver.getViewType(getItem(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder = null;
        int layoutId = typeResolver.getLayoutId(viewType);
        if (layoutId > 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
            viewHolder = new ItemViewHolder(v);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder)holder;
        // A new listener is attached on each bind, replacing the one from the previous bind of
        // this recycled holder.
        ItemClickListener clickListener = new ItemClickListener(this, viewHolder);
        viewHolder.itemView.setOnClickListener(clickListener);

        int size = childClickListeners.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                final int id = childClickListeners.keyAt(i);
                final ChildClickCallback callback = childClickListeners.valueAt(i);
                ChildClickListener childClickListener = new ChildClickListener(this, callback, viewHolder, id);
                // Rows whose layout lacks the child id are skipped, so one registration can serve
                // several row layouts.
                View childView = viewHolder.findView(id);
                if (null != childView)
                    childView.setOnClickListener(childClickListener);
            }
        }

        // Reads the list directly by position; in a PagedAdapter the footer position holds null,
        // so bindItem may receive a null item there.
        bindItem(viewHolder, items.get(position), position);
    }

    protected abstract void bindItem(ItemViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final T getItem(int position) {
        // Out-of-range positions, such as -1 for a holder no longer in the adapter, give null
        // instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    protected final ItemList<T> getItems() {
        return items;
    }

    public final void setClickListener(ItemClickCallback clickListener) {
        this.clickListener = clickListener;
    }

    public final void setChildClickListener(int childId, ChildClickCallback childListener) {
        // Registering the same id again replaces the earlier callback; a registration only reaches
        // rows bound after it.
        childClickListeners.put(childId, childListener);
    }
}
