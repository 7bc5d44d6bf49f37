/*
 * Supplies the data PolicyFragment displays: the load function emits one fixed URL string and
 * completes, with no network call here. The constructor is package-private, so
 * PolicyFragmentModule builds it.
 */
package com.dalrirel.contactdriver.ui.policy;

import androidx.annotation.Nullable;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;

import io.reactivex.Observable;

public class PolicyFragmentViewModel extends BaseAppViewModel<String> {

    PolicyFragmentViewModel(SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
    }

    @Nullable
    @Override
    protected Observable<String> getLoadFunction() {
        return Observable.just("https://policy.example/privacy_policy_en_plain/");
    }

}
