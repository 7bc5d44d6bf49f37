/*
 * Shows a web page whose address comes from the view model, and lets the user accept or decline
 * it. showData loads the URL, and CustomWebViewClient then switches among three states as the page
 * starts, fails or finishes: progress bar, error text, or page with its button bar. mErrorReceived
 * keeps an error visible once the load completes. Accepting records the choice through Config and
 * then tells the handler, while declining only tells the handler. Pull-to-refresh is passed to the
 * view model.
 */
package com.dalrirel.contactdriver.ui.policy;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.fragment.BaseAppFragment;
import com.dalrirel.dewistshared.config.Config;

import javax.inject.Inject;

@SuppressLint("SetJavaScriptEnabled")
public class PolicyFragment extends BaseAppFragment<PolicyHandler, String, PolicyFragmentViewModel> {

    /**
     * PolicyFragment_MembersInjector writes this field directly, so it must stay visible within
     * the package.
     */
    @Inject
    PolicyFragmentViewModel viewModel;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar mProgressBar;
    private TextView mErrorTextView;
    private NestedScrollView mWebViewLayout;
    private WebView mWebView;
    private View mButtonsLayoutShadowView;
    private LinearLayout mButtonsLayout;
    private RelativeLayout mButtonDecline;
    private RelativeLayout mButtonAccept;

    /**
     * True once the main frame of the current load has failed; cleared at the start of each
     * showData.
     */
    private boolean mErrorReceived;

    public static PolicyFragment newInstance() {
        return new PolicyFragment();
    }

    @Nullable
    @Override
    protected PolicyFragmentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_policy;
    }

    @Override
    protected void inflateView(final View rootView) {
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        mProgressBar = rootView.findViewById(R.id.progress_bar);
        mErrorTextView = rootView.findViewById(R.id.txt_error);

        mWebViewLayout = rootView.findViewById(R.id.web_view_layout);
        mWebView = rootView.findViewById(R.id.web_view);
        mButtonsLayoutShadowView = rootView.findViewById(R.id.buttons_layout_shadow);
        mButtonsLayout = rootView.findViewById(R.id.buttons_layout);
        mButtonDecline = rootView.findViewById(R.id.btn_decline);
        mButtonAccept = rootView.findViewById(R.id.btn_accept);
    }

    @Override
    protected void alterView() {
        // Refresh is delegated to the view model, and the spinner is stopped in finishLoading.
        mSwipeRefreshLayout.setOnRefreshListener(() -> viewModel.refresh());
        mWebView.setWebViewClient(new CustomWebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mButtonDecline.setOnClickListener(view -> handler.onPolicyDeclined());
        // The accepted flag is set in Config before the handler runs, so it is already set when
        // the handler reacts, for example when PolicyActivity finishes with RESULT_OK.
        mButtonAccept.setOnClickListener(view -> {
            Config.get().setPolicyAccepted(true);
            handler.onPolicyAccepted();
        });
    }

    @Override
    protected void finishLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void showData(String data) {
        // reset the error flag left by a previous load
        mErrorReceived = false;
        // load the privacy policy URL
        mWebView.loadUrl(data);

    }

    private class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mErrorReceived == false) showContent();
        }

        /**
         * This overload only exists from API 23, so errors on older devices do not reach this
         * callback. A failed image, script or other subresource leaves the loaded page up.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (!request.isForMainFrame()) return;
            mErrorReceived = true;
            showError();
        }

        // Helper method to show loading
        private void showLoading() {
            // Every helper sets all five views, so the outcome does not depend on the earlier
            // state, and exactly one of progress bar, error text or page group is visible.
            mWebViewLayout.setVisibility(View.GONE);
            mButtonsLayoutShadowView.setVisibility(View.GONE);
            mButtonsLayout.setVisibility(View.GONE);
            mErrorTextView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }

        // Helper method to show content
        private void showContent() {
            mErrorTextView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mWebViewLayout.setVisibility(View.VISIBLE);
            // Of the three helpers, only this one makes the buttons visible, so they cannot be
            // tapped while loading or after an error.
            mButtonsLayoutShadowView.setVisibility(View.VISIBLE);
            mButtonsLayout.setVisibility(View.VISIBLE);
        }

        // Helper method to show error
        private void showError() {
            mWebViewLayout.setVisibility(View.GONE);
            mButtonsLayoutShadowView.setVisibility(View.GONE);
            mButtonsLayout.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mErrorTextView.setVisibility(View.VISIBLE);
        }
    }

}
