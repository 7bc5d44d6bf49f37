/*
 * Dagger module that builds LoginFragmentViewModel from the scheduler provider and the
 * authorization and profile repositories supplied by the graph. The provider is unscoped, so each
 * injection gets a new view model.
 */
package com.dalrirel.contactdriver.ui.login;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.Provides;

@dagger.Module
public class LoginFragmentModule {

    @Provides
    LoginFragmentViewModel provideFragmentViewModel(SchedulerProvider schedulerProvider, AuthorizationRepository authorizationRepository, MyProfileRepository myProfileRepository) {
        return new LoginFragmentViewModel(schedulerProvider, authorizationRepository, myProfileRepository);
    }

}
