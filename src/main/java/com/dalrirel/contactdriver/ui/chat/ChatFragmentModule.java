/*
 * Dagger module that builds the chat view model from a scheduler provider and three repositories,
 * each taken from the graph and passed into the constructor.
 */
package com.dalrirel.contactdriver.ui.chat;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.ChatRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatFragmentModule {

    /**
     * It has no scope annotation, so each injection request constructs a new
     * ChatFragmentViewModel.
     */
    @Provides
    ChatFragmentViewModel provideFragmentViewModel(SchedulerProvider schedulerProvider,
                                                   AuthorizationRepository authorizationRepository,
                                                   MyProfileRepository myProfileRepository,
                                                   ChatRepository chatRepository) {
        return new ChatFragmentViewModel(schedulerProvider,authorizationRepository,myProfileRepository,chatRepository);
    }
}
