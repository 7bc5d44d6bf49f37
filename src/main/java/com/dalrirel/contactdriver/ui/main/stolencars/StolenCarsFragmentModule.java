/*
 * Builds StolenCarsFragmentViewModel by passing the scheduler provider and the authorization and
 * stolen-cars repositories straight to its constructor; with no scope annotation, each request
 * yields a new instance.
 */
package com.dalrirel.contactdriver.ui.main.stolencars;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.StolenCarsRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class StolenCarsFragmentModule {

    @Provides
    StolenCarsFragmentViewModel provideFragmentViewModel(SchedulerProvider schedulerProvider,
                                                         AuthorizationRepository authorizationRepository,
                                                         StolenCarsRepository stolenCarsRepository) {
        return new StolenCarsFragmentViewModel(schedulerProvider,
                authorizationRepository,
                stolenCarsRepository);
    }
}
