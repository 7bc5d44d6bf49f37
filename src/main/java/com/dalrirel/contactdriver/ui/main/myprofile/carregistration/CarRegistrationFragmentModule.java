/*
 * Supplies the car registration view model to the fragment's injection graph. The method has no
 * scope, so it builds a new instance from the scheduler provider and both repositories whenever
 * one is requested.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.carregistration;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class CarRegistrationFragmentModule {

    @Provides
    CarRegistrationFragmentViewModel provideFragmentViewModel(
            SchedulerProvider schedulerProvider,
            AuthorizationRepository authorizationRepository,
            MyProfileRepository myProfileRepository
    ) {
        return new CarRegistrationFragmentViewModel(schedulerProvider, authorizationRepository, myProfileRepository);
    }
}
