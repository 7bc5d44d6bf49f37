/*
 * Adapts a list of ITEM to RecyclerView rows. RecyclerView calls onCreateViewHolder, which
 * inflates the subclass layout for the view type and passes the view to createViewHolder.
 * onBindViewHolder looks up the item, attaches the optional click callback, and hands the holder
 * to the three-argument bind, which by default drops the position and calls the two-argument one.
 * The list given to setData is held by reference and read by getItemCount, getItem and addItem.
 */
package com.dalrirel.android_framework.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.android_framework.base.BaseRVAdapter;

import java.util.List;

/**
 * RecyclerView adapter over a list of ITEM; subclasses give the row layout, the view holder and
 * the binding.
 */
public abstract class BaseAdapter<ITEM, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements BaseRVAdapter<ITEM, VH> {

    public interface OnItemClick<ITEM> {
        void onItemClick(RecyclerView.ViewHolder holder, ITEM item);
    }

    protected Context context;

    protected List<ITEM> items;

    private OnItemClick<ITEM> onClickCallback;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    @LayoutRes
    protected abstract int getLayoutXml(int viewType);

    protected abstract VH createViewHolder(View view, int viewType);

    protected abstract void onBindViewHolder(VH holder, ITEM item);

    /**
     * Override this when binding needs the adapter position; the default just forwards to the
     * two-argument bind.
     */
    protected void onBindViewHolder(VH holder, ITEM item, int position) {
        onBindViewHolder(holder, item);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's root layout params are applied.
        return createViewHolder(LayoutInflater.from(context).inflate(getLayoutXml(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ITEM item = getItem(position);
        // Set before the subclass binds, so a row that sets its own click listener replaces this one.
        if (onClickCallback != null) {
            // The lambda captures this bind's holder and item, so each rebind of a recycled view
            // gives it a listener for its new item.
            holder.itemView.setOnClickListener(v -> onClickCallback.onItemClick(holder, item));
        }
        onBindViewHolder(holder, item, position);
    }

    protected ITEM getItem(int position) {
        // Throws for a position outside the list, so setData must have supplied the list first.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // Before setData, or after setData(null), the adapter shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void setOnClickCallback(OnItemClick<ITEM> callback) {
        onClickCallback = callback;
    }

    @Override
    public void setData(List<ITEM> data) {
        items = data;
        // Redraws every row, since nothing is known about what changed between the old and new
        // lists.
        notifyDataSetChanged();
    }

    @Override
    public void addItem(ITEM item) {
        // Appends to the very list passed to setData, so the caller's list changes too. For
        // example, with 3 items the new one lands at position 3, which is size() - 1 after the
        // add.
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }
}
