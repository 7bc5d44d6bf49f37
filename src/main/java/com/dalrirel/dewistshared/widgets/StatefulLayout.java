package com.dalrirel.dewistshared.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dalrirel.dewistshared.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Container whose children from XML are its content; it shows either that content, a progress
 * indicator or an empty message. It starts on its content.
 */
public class StatefulLayout extends FrameLayout {

    private final List<View> mContentViews = new ArrayList<>();
    private View mProgressView, mEmptyView;

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML children are collected before the state views are inflated, so the state views
        // are never counted as content.
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
        // Attaches the progress and empty views after the content children.
        inflate(getContext(), R.layout.widget_stateful_layout, this);
        mProgressView = findViewById(R.id.stateful_progress);
        mEmptyView = findViewById(R.id.stateful_empty);
        showContent();
    }

    /**
     * Only usable after inflation has finished; before that the state views are null.
     */
    public void showProgress() {
        showState(mProgressView);
    }

    public void showContent() {
        showState(null);
    }

    public void showEmpty() {
        showState(mEmptyView);
    }

    /**
     * Shows the given state view, or the content when it is null, and hides the rest.
     */
    private void showState(View stateView) {
        // After each call exactly one of content, progress or empty is visible.
        for (View view : mContentViews) {
            view.setVisibility(stateView == null ? VISIBLE : GONE);
        }
        mProgressView.setVisibility(stateView == mProgressView ? VISIBLE : GONE);
        mEmptyView.setVisibility(stateView == mEmptyView ? VISIBLE : GONE);
    }
}
