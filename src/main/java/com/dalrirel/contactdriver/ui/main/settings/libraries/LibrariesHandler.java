/*
 * Callback the libraries fragment uses to ask its host to open a library's page.
 */
package com.dalrirel.contactdriver.ui.main.settings.libraries;

import com.dalrirel.contactdriver.base.BaseAppHandler;

public interface LibrariesHandler extends BaseAppHandler {

    void openWebView(String libName, String url);
}
