/*
 * Holds the page URL and serves it as the loaded data. getLoadFunction emits the stored URL once,
 * so loading here means handing the string back unchanged.
 */
package com.dalrirel.contactdriver.ui.webview;

import androidx.annotation.Nullable;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;

import io.reactivex.Observable;

public class WebViewFragmentViewModel extends BaseAppViewModel<String> {

    private String url;

    WebViewFragmentViewModel(SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
    }

    @Nullable
    @Override
    protected Observable<String> getLoadFunction() {
        // Observable.just rejects null, so setUrl must have stored a non-null URL before this is
        // subscribed.
        return Observable.just(url);
    }

    void setUrl(String url) {
        this.url = url;
    }
}
