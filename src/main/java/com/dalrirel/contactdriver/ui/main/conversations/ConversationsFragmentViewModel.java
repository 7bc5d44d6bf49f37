/*
 * View model for the conversations list. It gives BaseAppViewModel the chat repository's
 * conversation stream as its load function, and it answers a request to repeat a failed web call
 * by refreshing.
 */
package com.dalrirel.contactdriver.ui.main.conversations;

import androidx.annotation.Nullable;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.contactdriver.data.db.model.ConversationModel;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.ChatRepository;

import io.reactivex.Observable;

import java.util.List;

/**
 * Loads the conversations, the stored ones and then the server's.
 */
public class ConversationsFragmentViewModel extends BaseAppViewModel<List<ConversationModel>> {

    /**
     * Only data source here; the scheduler and authorization repository go to the base class.
     */
    private final ChatRepository chatRepository;

    /**
     * Package-private, so instances are made from within this package.
     */
    ConversationsFragmentViewModel(SchedulerProvider schedulerProvider,
                                   AuthorizationRepository authorizationRepository,
                                   ChatRepository chatRepository) {
        super(schedulerProvider, authorizationRepository);
        this.chatRepository = chatRepository;
    }

    /**
     * Returns the repository's stream as it is: nothing here filters, maps or caches the lists.
     */
    @Nullable
    @Override
    protected Observable<List<ConversationModel>> getLoadFunction() {
        return chatRepository.getConversations();
    }

    /**
     * Retry is handed to the base class's refresh() rather than a call of its own, so any change
     * to how reloading works belongs there.
     */
    @Override
    protected void repeatWebServiceCall() {
        refresh();
    }
}
