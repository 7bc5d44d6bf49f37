/*
 * Dagger module that supplies a new StolenCarsListFragmentViewModel built from the injected
 * SchedulerProvider.
 */
package com.dalrirel.contactdriver.ui.main.stolencars.list;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.Provides;

@dagger.Module
public class StolenCarsListFragmentModule {
    @Provides
    StolenCarsListFragmentViewModel provideFragmentViewModel(SchedulerProvider schedulerProvider) {
        return new StolenCarsListFragmentViewModel(schedulerProvider);
    }

}
