/*
 * Supplies a new PolicyFragmentViewModel, built with the injected SchedulerProvider, each time one
 * is requested.
 */
package com.dalrirel.contactdriver.ui.policy;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class PolicyFragmentModule {

    @Provides
    PolicyFragmentViewModel provideFragmentViewModel(SchedulerProvider schedulerProvider) {
        return new PolicyFragmentViewModel(schedulerProvider);
    }

}
