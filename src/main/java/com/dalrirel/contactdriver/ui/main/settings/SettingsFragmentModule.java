/*
 * Dagger module that builds a SettingsFragmentViewModel from the scheduler provider and the two
 * repositories through its package-private constructor. The method has no scope annotation, so
 * each request for the view model creates a new instance.
 */
package com.dalrirel.contactdriver.ui.main.settings;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsFragmentModule {
    @Provides
    SettingsFragmentViewModel provideFragmentViewModel(SchedulerProvider schedulerProvider,
                                                      AuthorizationRepository authorizationRepository,
                                                      MyProfileRepository myProfileRepository) {
        return new SettingsFragmentViewModel(schedulerProvider, authorizationRepository, myProfileRepository);
    }
}
