/*
 * Background IntentService that marks one chat conversation as read on the server. onHandleIntent
 * takes the conversation id from the "conversation" extra and starts an asynchronous call through
 * ChatRepository. On success it sends a package-restricted ACTION_REFRESH_CONVERSATIONS broadcast
 * so that in-app screens reload their conversation lists.
 */
package com.dalrirel.contactdriver.services;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.data.rest.request.MarkConversationAsReadBody;
import com.dalrirel.contactdriver.repository.ChatRepository;
import com.dalrirel.contactdriver.utils.AppConstants;
import com.dalrirel.dewistshared.config.Config;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ChatHelperService extends IntentService {

    private static final String TAG = ChatHelperService.class.getSimpleName();
    /**
     * Fallback when the intent has no "conversation" extra; it is passed to the API unchanged.
     */
    private static final int DEFAULT_CONVERSATION_ID = -1;

    @Inject
    SchedulerProvider schedulerProvider;

    @Inject
    ChatRepository chatRepository;

    private CompositeDisposable compositeDisposable;

    public ChatHelperService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection must come before any intent is handled, since markConversationAsRead uses the
        // injected repository and schedulers.
        AndroidInjection.inject(this);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        int conversationId = intent.getIntExtra("conversation", DEFAULT_CONVERSATION_ID);

        markConversationAsRead(conversationId);
    }

    private void markConversationAsRead(int conversationId) {
        // The user id is read from the shared Config at call time. With delayError set to true, an
        // error cannot cut ahead of a queued success. Both results arrive on the UI scheduler, so
        // the broadcast is sent from the main thread.
        compositeDisposable.add(
                chatRepository.markConversationAsRead(new MarkConversationAsReadBody(Config.get().getUserId(), conversationId))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui(), true)
                        .subscribe(
                                this::onMarkConversationSuccess,
                                this::onMarkConversationError
                        )
        );
    }

    private void onMarkConversationSuccess(Boolean result) {
        // setPackage limits delivery to receivers inside this app; the Boolean result is not
        // checked.
        sendBroadcast(new Intent(AppConstants.ACTION_REFRESH_CONVERSATIONS).setPackage(getPackageName()));
    }

    private void onMarkConversationError(Throwable error) {

    }
}
