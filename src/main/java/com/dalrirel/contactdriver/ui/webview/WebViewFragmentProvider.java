/*
 * Registers an injector for WebViewFragment whose subcomponent installs WebViewFragmentModule,
 * which makes the fragment's view model injectable.
 */
package com.dalrirel.contactdriver.ui.webview;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class WebViewFragmentProvider {

    @ContributesAndroidInjector(modules = WebViewFragmentModule.class)
    abstract WebViewFragment provideFragmentFactory();
}
