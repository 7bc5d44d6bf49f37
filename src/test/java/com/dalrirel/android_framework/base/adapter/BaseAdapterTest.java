/*
 * Robolectric test of BaseAdapter with a string adapter. It sets data, appends an item, creates a
 * holder, binds the third position and clicks the row. The checks cover a null data set counting
 * as zero rows, the count after setData and addItem, the bound title, and the item passed to the
 * click callback.
 */
package com.dalrirel.android_framework.base.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.dewistshared.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * BaseAdapter inflates, binds and counts its rows and reports row clicks with their item.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {

    /**
     * Bare holder; the test reads views straight from itemView.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Minimal subclass in which every view type uses one layout, and binding writes the string
     * into txt_title.
     */
    private static class TitleAdapter extends BaseAdapter<String, Holder> {
        TitleAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutXml(int viewType) {
            // Any layout with a txt_title TextView would do here.
            return R.layout.dialog_list_item_single_choice;
        }

        @Override
        protected Holder createViewHolder(View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void onBindViewHolder(Holder holder, String item) {
            ((TextView) holder.itemView.findViewById(R.id.txt_title)).setText(item);
        }
    }

    @Test
    public void bindsRowsAndReportsClickedItem() {
        TitleAdapter adapter = new TitleAdapter(RuntimeEnvironment.getApplication());
        // A null list must leave the adapter empty rather than throw.
        adapter.setData(null);
        assertEquals(0, adapter.getItemCount());

        // Arrays.asList alone is fixed-size; copying it into an ArrayList keeps the list growable
        // in case the adapter appends to it.
        adapter.setData(new ArrayList<>(Arrays.asList("first", "second")));
        adapter.addItem("third");
        List<String> clicked = new ArrayList<>();
        adapter.setOnClickCallback((holder, item) -> clicked.add(item));

        // A plain FrameLayout serves as the parent RecyclerView passes to onCreateViewHolder.
        Holder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binds position 2, the appended item. Binding by position is what looks up the item and
        // hooks up the click, and both are checked below.
        adapter.onBindViewHolder(holder, 2);
        // The click comes after binding, so the callback should receive the item bound at position
        // 2.
        holder.itemView.performClick();

        // Two items from setData plus one from addItem give three.
        assertEquals(3, adapter.getItemCount());
        assertEquals("third", ((TextView) holder.itemView.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(Arrays.asList("third"), clicked);
    }
}
