/*
 * Supplies CarFragment's view model to the injector, building a new one from the scheduler
 * provider on every request.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.car;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class CarFragmentModule {

    @Provides
    CarFragmentViewModel provideFragmentViewModel(SchedulerProvider schedulerProvider) {
        return new CarFragmentViewModel(schedulerProvider);
    }
}
