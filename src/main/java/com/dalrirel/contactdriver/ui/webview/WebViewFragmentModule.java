/*
 * Supplies the fragment's view model, building a new WebViewFragmentViewModel from the
 * SchedulerProvider on every request.
 */
package com.dalrirel.contactdriver.ui.webview;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.Provides;

@dagger.Module
public class WebViewFragmentModule {

    @Provides
    WebViewFragmentViewModel provideFragmentViewModel(SchedulerProvider schedulerProvider) {
        return new WebViewFragmentViewModel(schedulerProvider);
    }
}
