/*
 * Gives dependency injection the profile screen's view model, built from the scheduler provider
 * and both repositories resolved from the enclosing graph.
 */
package com.dalrirel.contactdriver.ui.main.myprofile;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class MyProfileFragmentModule {
    @Provides
    MyProfileFragmentViewModel provideFragmentViewModel(SchedulerProvider schedulerProvider, AuthorizationRepository
            authorizationRepository, MyProfileRepository myProfileRepository) {

        return new MyProfileFragmentViewModel(schedulerProvider, authorizationRepository, myProfileRepository);
    }
}
