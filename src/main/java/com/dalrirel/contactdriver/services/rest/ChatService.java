/*
 * Fetches the user's conversations and unread-message count, and marks a conversation as read, all
 * with the stored access token and device locale. Fetched conversations pass through DbHelper
 * before being emitted, so subscribers get the list the helper returns after storing, not the raw
 * response. The user id sent with the requests comes from Config, which
 * MyProfileService.saveMyProfile sets from each profile response.
 */
package com.dalrirel.contactdriver.services.rest;

import com.dalrirel.android_framework.base.rest.BaseService;
import com.dalrirel.android_framework.utils.DeviceUtils;
import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.data.db.model.ConversationModel;
import com.dalrirel.contactdriver.data.rest.request.MarkConversationAsReadBody;
import com.dalrirel.contactdriver.data.rest.response.ConversationsResponse;
import com.dalrirel.contactdriver.data.rest.response.UnreadMessagesCountResponse;
import com.dalrirel.contactdriver.services.rest.restapi.ChatRestApi;
import com.dalrirel.dewistshared.config.Config;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

public class ChatService extends BaseService<ChatRestApi> {

    /**
     * Local database helper, used here only to persist fetched conversations.
     */
    private final DbHelper dbHelper;

    public ChatService(Retrofit retrofit, DbHelper dbHelper) {
        super(retrofit, ChatRestApi.class);
        this.dbHelper = dbHelper;
    }

    public Observable<List<ConversationModel>> getConversations() {
        // Read once when the method runs; a later change to the id in Config does not affect an
        // Observable already built.
        Integer userId = Config.get().getUserId();
        String accessToken = getFormattedAccessToken(Config.get().getAccessToken());
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .getConversations(userId, accessToken, "android", deviceLocale)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(this::saveConversations);
    }

    public Observable<Integer> getUnreadMessagesCount() {
        Integer userId = Config.get().getUserId();
        String accessToken = getFormattedAccessToken(Config.get().getAccessToken());
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .getUnreadMessagesCount(userId, accessToken, "android", deviceLocale)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(this::getUnreadMessagesCountFromResponse);
    }

    public Observable<Boolean> markConversationAsRead(MarkConversationAsReadBody body) {
        String accessToken = getFormattedAccessToken(Config.get().getAccessToken());
        String deviceLocale = DeviceUtils.getDeviceLocale();
        return getApi()
                .markConversationAsRead(accessToken, "android", deviceLocale, "application/json", body)
                .onErrorResumeNext((Throwable e) -> throwException(e))
                .map(response -> true);
    }

    private List<ConversationModel> saveConversations(ConversationsResponse response) {
        return dbHelper.saveConversations(response.getData());
    }

    private Integer getUnreadMessagesCountFromResponse(UnreadMessagesCountResponse response) {
        // Returns the boxed count from the response payload as is.
        return response.getData();
    }
}
