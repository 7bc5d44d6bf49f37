/*
 * Opens a page in a full-screen container. createIntent packs a toolbar title and a URL into the
 * launching Intent, and loadParameters reads them back. The title feeds the toolbar, and the URL
 * is handed to the WebViewFragment that fills the container.
 */
package com.dalrirel.contactdriver.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.activity.BaseAppFragmentActivity;

public class WebViewActivity extends BaseAppFragmentActivity<WebViewFragment> {

    /**
     * These keys are shared by createIntent and loadParameters, so changing one without the other
     * leaves the field null, because getStringExtra returns null for a missing key.
     */
    private static final String EXTRA_KEY_TITLE = "title";
    private static final String EXTRA_KEY_URL = "url";

    private String mTitle;
    private String mUrl;

    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_URL, url);

        return intent;
    }

    @Override
    protected void loadParameters(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        mUrl = getIntent().getStringExtra(EXTRA_KEY_URL);
    }

    @Override
    protected String getToolbarTitle() {
        return mTitle;
    }

    @Override
    protected WebViewFragment createMainFragment() {
        return WebViewFragment.newInstance(mUrl);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_container;
    }
}
