package com.dalrirel.contactdriver.ui.main;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.ChatRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a new view model for each injection of MainActivity.
 */
@Module
public class MainActivityModule {

    /**
     * Has no scope, so each request builds a new view model from the scheduler and the three
     * repositories.
     */
    @Provides
    MainActivityViewModel provideActivityViewModel(SchedulerProvider schedulerProvider,
                                                   AuthorizationRepository authorizationRepository,
                                                   MyProfileRepository myProfileRepository,
                                                   ChatRepository chatRepository) {
        return new MainActivityViewModel(schedulerProvider, authorizationRepository, myProfileRepository, chatRepository);
    }
}
