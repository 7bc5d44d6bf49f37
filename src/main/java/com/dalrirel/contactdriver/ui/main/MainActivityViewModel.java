package com.dalrirel.contactdriver.ui.main;

import androidx.annotation.Nullable;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.ChatRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;

import io.reactivex.Observable;

/**
 * Loads the unread messages count shown beside Messages in the drawer.
 */
public class MainActivityViewModel extends BaseAppViewModel<Integer> {

    private final ChatRepository chatRepository;

    /**
     * Package-private, so it is built through MainActivityModule. The authorization repository and
     * scheduler go to the base view model.
     */
    MainActivityViewModel(SchedulerProvider schedulerProvider,
                          AuthorizationRepository authorizationRepository,
                          MyProfileRepository myProfileRepository,
                          ChatRepository chatRepository) {
        super(schedulerProvider, authorizationRepository);
        this.chatRepository = chatRepository;
    }

    /**
     * Each emitted count becomes the Messages badge through getData in MainActivity.
     */
    @Nullable
    @Override
    protected Observable<Integer> getLoadFunction() {
        return chatRepository.getUnreadMessagesCount();
    }
}
