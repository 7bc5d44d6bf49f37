/*
 * Dagger module that builds the map screen's view model from a SchedulerProvider for the
 * fragment's subcomponent.
 */
package com.dalrirel.contactdriver.ui.main.stolencars.map;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class StolenCarsMapFragmentModule {
    @Provides
    StolenCarsMapFragmentViewModel provideFragmentViewModel(SchedulerProvider scheduler) {
        return new StolenCarsMapFragmentViewModel(scheduler);
    }
}
