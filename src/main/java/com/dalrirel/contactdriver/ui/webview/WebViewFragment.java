/*
 * Shows one web page with loading, content and error states. The URL arrives through the fragment
 * arguments, is handed to the view model, and comes back through showData, which loads it into a
 * JavaScript-enabled WebView. An inner WebViewClient switches between the progress bar, the page
 * and the error text as the page starts, finishes or fails, using mErrorReceived to carry a
 * main-frame failure over to the finish event. Swiping to refresh asks the view model to reload,
 * and finishLoading stops the refresh spinner.
 */
package com.dalrirel.contactdriver.ui.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.BaseAppHandler;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment;

import javax.inject.Inject;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewFragment extends BaseAppFragment<BaseAppHandler, String, WebViewFragmentViewModel> {

    private static final String EXTRA_KEY_URL = "url";

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar mProgressBar;
    private TextView mErrorTextView;
    private NestedScrollView mWebViewLayout;
    private WebView mWebView;

    private String mUrl;
    /**
     * Set only by a main-frame error and cleared at the start of each showData, so a failure from
     * an earlier load cannot hide a later successful one.
     */
    private boolean mErrorReceived;

    /**
     * Package-private rather than private so the injector in the same package can assign it
     * directly.
     */
    @Inject
    WebViewFragmentViewModel viewModel;

    /**
     * The URL goes into the arguments bundle rather than a field so that it survives the fragment
     * being recreated from saved state.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment webViewFragment = new WebViewFragment();

        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_KEY_URL, url);
        webViewFragment.setArguments(arguments);

        return webViewFragment;
    }

    @Override
    protected void loadParameters(Bundle savedInstanceState) {
        // Without arguments mUrl stays null, and that null is what reaches the view model.
        if (getArguments() != null) {
            mUrl = getArguments().getString(EXTRA_KEY_URL);
        }
    }

    @Nullable
    @Override
    protected WebViewFragmentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void inflateView(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mErrorTextView = view.findViewById(R.id.txt_error);
        mWebViewLayout = view.findViewById(R.id.web_view_layout);
        mWebView = view.findViewById(R.id.web_view);
    }

    @Override
    protected void alterView() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> viewModel.refresh());
        mWebView.setWebViewClient(new CustomWebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void setAdditionalViewModelData(WebViewFragmentViewModel viewModel) {
        // Passes the URL read in loadParameters to the view model, whose load function emits that
        // same string.
        viewModel.setUrl(mUrl);
    }

    @Override
    protected void finishLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void showData(String url) {
        mErrorReceived = false;
        mWebView.loadUrl(url);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_webview;
    }

    private class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // WebView still reports a finish after a failed load; the flag keeps the error text on
            // screen instead of revealing the broken page.
            if (!mErrorReceived) {
                showContent();
            }
        }

        /**
         * Fires for any failed resource the page requests; only a failed main document shows the
         * error view, so one bad subresource leaves the page up.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (!request.isForMainFrame()) {
                return;
            }
            mErrorReceived = true;
            showError();
        }

        /**
         * Each of the three helpers leaves exactly one of the page layout, the progress bar and
         * the error text visible.
         */
        private void showLoading() {
            mWebViewLayout.setVisibility(View.GONE);
            mErrorTextView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }

        private void showContent() {
            mErrorTextView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mWebViewLayout.setVisibility(View.VISIBLE);
        }

        private void showError() {
            mWebViewLayout.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mErrorTextView.setVisibility(View.VISIBLE);
        }
    }
}
