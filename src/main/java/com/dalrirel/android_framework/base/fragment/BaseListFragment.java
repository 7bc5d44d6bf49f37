/*
 * Specializes the base fragment for a list screen. It supplies a fixed layout holding a
 * RecyclerView and wires a subclass-supplied adapter, layout manager and optional divider into it.
 * Each list the view model delivers is handed to the adapter, or a placeholder is shown when the
 * list is null or empty. Item clicks reported by the adapter are forwarded to onItemClicked with
 * the clicked object.
 */
package com.dalrirel.android_framework.base.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.android_framework.R;
import com.dalrirel.android_framework.base.BaseHandler;
import com.dalrirel.android_framework.base.BaseRVAdapter;
import com.dalrirel.android_framework.base.viewmodel.BaseViewModel;

import java.util.List;

public abstract class BaseListFragment<HANDLER extends BaseHandler, ITEM, DATA extends List<ITEM>, VIEW_MODEL extends BaseViewModel<DATA>> extends BaseFragment<HANDLER, DATA, VIEW_MODEL> {

    protected RecyclerView list;

    protected BaseRVAdapter<ITEM, ?> adapter;

    protected RecyclerView.LayoutManager layoutManager;

    @Override
    protected int getLayoutRes() {
        return R.layout.base_list_layout;
    }

    @Override
    protected void inflateView(View rootView) {
        list = rootView.findViewById(R.id.list);
    }

    @Override
    protected void alterView() {
        // alterView runs after inflateView, so list is already found here. getAdapter must not
        // return null, because its click callback is set on the next line.
        adapter = getAdapter();
        adapter.setOnClickCallback((holder, object) -> onItemClicked(object));

        layoutManager = getLayoutManager();
        // A subclass may return null from getLayoutManager to skip setting a manager here.
        if (layoutManager != null) {
            list.setLayoutManager(layoutManager);
        }

        list.setAdapter((RecyclerView.Adapter) adapter);

        RecyclerView.ItemDecoration divider = getDivider();
        if (divider != null) {
            list.addItemDecoration(divider);
        }
    }

    @Override
    protected void showData(DATA data) {
        // A null or empty list only shows the placeholder and does not clear the adapter. For
        // example, going from three items to zero hides the list while the adapter still holds the
        // three items.
        if (data != null && data.size() > 0) {
            hidePlaceholder();
            adapter.setData(data);
        } else {
            showPlaceholder();
        }
    }

    @NonNull
    abstract protected BaseRVAdapter<ITEM, ?> getAdapter();

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Nullable
    protected RecyclerView.ItemDecoration getDivider() {
        return null;
    }

    /**
     * By default the placeholder is just the list hidden. Subclasses can override this pair to
     * show a separate view instead.
     */
    protected void showPlaceholder() {
        list.setVisibility(View.GONE);
    }

    protected void hidePlaceholder() {
        list.setVisibility(View.VISIBLE);
    }

    abstract protected void onItemClicked(ITEM object);

}
