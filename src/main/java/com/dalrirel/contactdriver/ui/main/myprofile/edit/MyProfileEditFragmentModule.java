/*
 * Supplies the fragment's view model. It builds MyProfileEditFragmentViewModel from the scheduler
 * provider and the authorization and profile repositories, which are resolved from the enclosing
 * graph.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.edit;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class MyProfileEditFragmentModule {

    @Provides
    MyProfileEditFragmentViewModel provideFragmentViewModel(SchedulerProvider schedulerProvider,
                                                            AuthorizationRepository authorizationRepository,
                                                            MyProfileRepository myProfileRepository) {
        // The method has no scope annotation, so each request builds a fresh view model.
        return new MyProfileEditFragmentViewModel(schedulerProvider, authorizationRepository, myProfileRepository);

    }
}
