package com.dalrirel.contactdriver.ui.main.conversations;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.ChatRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a new view model for each injection of ConversationsFragment.
 */
@Module
public class ConversationsFragmentModule {

    /**
     * Has no scope, so each injection of the fragment builds a new view model.
     */
    @Provides
    ConversationsFragmentViewModel provideFragmentViewModel(SchedulerProvider schedulerProvider,
                                                            AuthorizationRepository authorizationRepository,
                                                            ChatRepository chatRepository) {
        return new ConversationsFragmentViewModel(schedulerProvider, authorizationRepository, chatRepository);
    }
}
