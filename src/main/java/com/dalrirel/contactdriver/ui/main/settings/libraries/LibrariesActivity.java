/*
 * Hosts the used-libraries list screen: it supplies the toolbar title, a container layout and a
 * LibrariesFragment as its main fragment, and, acting as that fragment's LibrariesHandler, opens a
 * web view when a library row is tapped.
 */
package com.dalrirel.contactdriver.ui.main.settings.libraries;

import android.content.Context;
import android.content.Intent;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.activity.BaseAppFragmentActivity;
import com.dalrirel.contactdriver.ui.webview.WebViewActivity;

public class LibrariesActivity extends BaseAppFragmentActivity<LibrariesFragment> implements LibrariesHandler {

    public static Intent createIntent(Context context) {
        return new Intent(context, LibrariesActivity.class);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.settings_libraries_title_Used_libraries);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_container;
    }

    @Override
    protected LibrariesFragment createMainFragment() {
        return LibrariesFragment.newInstance();
    }

    @Override
    public void openWebView(String libraryName, String url) {
        // Launches a separate screen with the tapped library's name and URL instead of loading the
        // page in this activity.
        startActivity(WebViewActivity.createIntent(this, libraryName, url));
    }
}
