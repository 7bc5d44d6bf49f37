package com.dalrirel.android_framework.base;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.android_framework.base.adapter.BaseAdapter;

import java.util.List;

/**
 * Interface for base recycler view adapters, to allow access to common functionality.
 * @param <ITEM> Object item contained within adapter.
 * @param <VH> ViewHolder for ITEM.
 */

public interface BaseRVAdapter<ITEM, VH extends RecyclerView.ViewHolder>
{
    /**
     * Set an OnClickCallback for the BaseRVAdapter.
     * @param callback OnClickCallback
     */
    void setOnClickCallback(BaseAdapter.OnItemClick<ITEM> callback);

    /**
     * Get how many items are currently held in the adapter.
     * @return Number of items.
     */
    int getItemCount();

    /**
     * Add new data to the adapter.
     * @param data New data.
     */
    void setData(final List<ITEM> data);

    /**
     * Add a new item to the adapter.
     * @param item New item.
     */
    void addItem(final ITEM item);

}
