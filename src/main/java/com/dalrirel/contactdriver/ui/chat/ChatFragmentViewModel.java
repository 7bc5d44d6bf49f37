/*
 * Runs the chat connection and message flow for one conversation. Outgoing requests are turned
 * into JSON strings and published on LiveData that is created lazily, for observers to pick up.
 * Incoming socket payloads are parsed with Gson and saved through ChatRepository, and the results
 * are posted back as LiveData. Calls must come in order: setChatData, then handleChatConnection. A
 * new chat then publishes a room-info request, and the join is published only after
 * onRoomInfoReceived fills the shared ConversationEntity. Loading the message list also starts the
 * profile load, and sendMessage reads the sender name and photo that load sets.
 */
package com.dalrirel.contactdriver.ui.chat;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.android_framework.base.utils.lazyreference.LazyReference;
import com.dalrirel.android_framework.base.utils.lazyreference.SimpleLazyReference;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.dalrirel.contactdriver.data.db.entity.ConversationEntity;
import com.dalrirel.contactdriver.data.db.model.MessageModel;
import com.dalrirel.contactdriver.data.db.model.ProfileModel;
import com.dalrirel.contactdriver.data.socket.ChatMessage;
import com.dalrirel.contactdriver.data.socket.ChatRoomInfo;
import com.dalrirel.contactdriver.data.socket.ChatRoomJoin;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.repository.ChatRepository;
import com.dalrirel.contactdriver.repository.MyProfileRepository;
import com.dalrirel.dewistshared.utils.DateTimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragmentViewModel extends BaseAppViewModel<List<MessageModel>> {

    /**
     * Each LiveData below is created by its public getter. Private senders such as loadRoomInfo
     * and loadRoomJoin call get() directly, so the matching getter must have run first.
     */
    private final LazyReference<MutableLiveData<String>> roomInfo = new SimpleLazyReference<>();
    private final LazyReference<MutableLiveData<String>> roomJoin = new SimpleLazyReference<>();
    private final LazyReference<MutableLiveData<MessageModel>> chatMessage = new SimpleLazyReference<>();
    private final LazyReference<MutableLiveData<String>> chatMessageToSend = new SimpleLazyReference<>();
    private final LazyReference<MutableLiveData<Integer>> conversationId = new SimpleLazyReference<>();

    private final MyProfileRepository myProfileRepository;
    private final ChatRepository chatRepository;
    private final Gson gson;

    /**
     * Chooses the branch taken in handleChatConnection: create a room or join an existing one.
     */
    private boolean isNewChat;
    private int userId;
    private String license;
    private boolean anonymous;
    /**
     * userName and userPhoto stay null until the profile load completes, and sendMessage may read
     * them before then.
     */
    private String userName;
    private String userPhoto;
    /**
     * Holds the room id, initiator, license and anonymous flag that the join and send calls read.
     * For a new chat it is replaced with a blank entity.
     */
    private ConversationEntity conversationEntity;

    ChatFragmentViewModel(SchedulerProvider schedulerProvider,
                          AuthorizationRepository authorizationRepository,
                          MyProfileRepository myProfileRepository,
                          ChatRepository chatRepository) {
        super(schedulerProvider, authorizationRepository);
        this.myProfileRepository = myProfileRepository;
        this.chatRepository = chatRepository;
        this.gson = new Gson();
    }

    @Nullable
    @Override
    protected Observable<List<MessageModel>> getLoadFunction() {
        loadMyProfile();
        return chatRepository.getMessages(conversationEntity);
    }

    MutableLiveData<String> getRoomInfo() {
        if (roomInfo.hasNotBeenLoadedYet())
            roomInfo.set(new MutableLiveData<>());
        return roomInfo.get();
    }

    MutableLiveData<String> getRoomJoin() {
        if (roomJoin.hasNotBeenLoadedYet())
            roomJoin.set(new MutableLiveData<>());
        return roomJoin.get();
    }

    MutableLiveData<MessageModel> getChatMessage() {
        if (chatMessage.hasNotBeenLoadedYet())
            chatMessage.set(new MutableLiveData<>());
        return chatMessage.get();
    }

    MutableLiveData<String> getChatMessageToSend() {
        if (chatMessageToSend.hasNotBeenLoadedYet())
            chatMessageToSend.set(new MutableLiveData<>());
        return chatMessageToSend.get();
    }

    MutableLiveData<Integer> getConversationId() {
        if (conversationId.hasNotBeenLoadedYet())
            conversationId.set(new MutableLiveData<>());
        return conversationId.get();
    }

    /**
     * Only stores the values. Nothing is published until handleChatConnection runs.
     */
    void setChatData(boolean isNewChat, int userId, String license, boolean anonymous, ConversationEntity conversationEntity) {
        this.isNewChat = isNewChat;
        this.userId = userId;
        this.license = license;
        this.anonymous = anonymous;
        this.conversationEntity = conversationEntity;
    }

    /**
     * New chat: a fresh entity is created and only room info is requested; the join follows in
     * onRoomInfoReceived. Existing chat: the license is taken from the stored entity, so
     * sendMessage's fallback name matches it, and the join is published at once.
     */
    void handleChatConnection() {
        if (isNewChat) {
            conversationEntity = new ConversationEntity();
            loadRoomInfo();
        } else {
            license = conversationEntity.getLicense();
            loadRoomJoin();
        }
    }

    void onRoomInfoReceived(Object... args) {
        // Expects args[0] to be a JSONObject; any other type throws ClassCastException.
        JSONObject data = (JSONObject) args[0];

        // Example: {"roomId":5,"initiatorUserId":9} gives room 5 and initiator 9, and then the
        // join is published. If a key is missing, a JSONException is printed and no join is sent.
        // The license may already be set on the entity by then.
        try {
            conversationEntity.setLicense(license);
            conversationEntity.setRoomId(data.getLong("roomId"));
            conversationEntity.setInitiatorUserId(data.getLong("initiatorUserId"));
            conversationEntity.setAnonymous(anonymous ? 1 : 0);
            loadRoomJoin();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void onHistoricalMessagesReceived(Object... args) {
        JSONArray data = (JSONArray) args[0];
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds a list
        // of ChatMessage rather than maps.
        Type token = new TypeToken<ArrayList<ChatMessage>>() {
        }.getType();
        // The JSONArray is turned back into text so that Gson can map it.
        saveChatHistory(gson.fromJson(data.toString(), token));
    }

    void onMessageReceived(Object... args) {
        JSONObject data = (JSONObject) args[0];
        ChatMessage message = gson.fromJson(data.toString(), ChatMessage.class);
        saveMessage(message);
    }

    /**
     * Needs a room id and initiator on the entity and a prior getChatMessageToSend call; otherwise
     * unboxing or the lazy reference fails.
     */
    void sendMessage(String message) {
        // Example for initiator 9: if userId is 9 and anonymous is 0, the profile name and photo
        // are used; if anonymous is 1, the name is "Anonym" and there is no photo. If userId is 4,
        // the license is used as the name, and the photo is added only when the chat is not
        // anonymous.
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setContent(message);
        chatMessage.setDate(DateTimeUtils.formatDateTimeToISO8601(Calendar.getInstance().getTime()));
        chatMessage.setLicense(conversationEntity.getLicense());
        chatMessage.setChatRoomId(conversationEntity.getRoomId().intValue());
        chatMessage.setFromUserId(userId);
        chatMessage.setInitiatorUserId(conversationEntity.getInitiatorUserId().intValue());
        chatMessage.setAnonymous(conversationEntity.getAnonymous());

        if (userId == conversationEntity.getInitiatorUserId().intValue() && conversationEntity.getAnonymous() == 0) {
            chatMessage.setFromUserName(userName);
            chatMessage.setFromUserPhotoUrl(userPhoto);
        } else if (userId == conversationEntity.getInitiatorUserId().intValue() && conversationEntity.getAnonymous() == 1) {
            chatMessage.setFromUserName("Anonym");
        } else {
            chatMessage.setFromUserName(license);
            if (conversationEntity.getAnonymous() == 0)
                chatMessage.setFromUserPhotoUrl(userPhoto);
        }

        chatMessageToSend.get().setValue(gson.toJson(chatMessage));
    }

    private void loadMyProfile() {
        getCompositeDisposable().add(myProfileRepository.getMyProfileCached()
                .compose(applySchedulers())
                .subscribe(this::onLoadMyProfileSuccess, this::onLoadDataError));
    }

    private void onLoadMyProfileSuccess(ProfileModel myProfileModel) {
        // Name and surname are joined with one space, e.g. "John" and "Smith" give "John Smith". A
        // null part is printed as "null".
        userName = String.format("%s %s", myProfileModel.getUserEntity().getName(), myProfileModel.getUserEntity().getSurname());
        userPhoto = myProfileModel.getUserEntity().getPhotoUrl();
    }

    private void loadRoomInfo() {
        ChatRoomInfo chatRoomInfo = new ChatRoomInfo();
        chatRoomInfo.setInitiatorUserId(userId);
        chatRoomInfo.setLicense(license);
        chatRoomInfo.setAnonymous(anonymous ? 1 : 0);

        roomInfo.get().setValue(gson.toJson(chatRoomInfo));
    }

    private void loadRoomJoin() {
        ChatRoomJoin chatRoomJoin = new ChatRoomJoin();
        chatRoomJoin.setLicense(conversationEntity.getLicense());
        chatRoomJoin.setChatRoomId(conversationEntity.getRoomId().intValue());
        chatRoomJoin.setInitiatorUserId(conversationEntity.getInitiatorUserId().intValue());
        chatRoomJoin.setAnonymous(conversationEntity.getAnonymous());

        // The conversation id is published after the join request and comes from the room id. A
        // null room id or initiator throws on unboxing before anything is published.
        roomJoin.get().setValue(gson.toJson(chatRoomJoin));
        conversationId.get().setValue(conversationEntity.getRoomId().intValue());
    }

    private void saveChatHistory(List<ChatMessage> chatMessages) {
        getCompositeDisposable().add(chatRepository.saveChatHistory(chatMessages)
                .compose(applySchedulers())
                .subscribe(this::onChatHistorySaved, this::onLoadDataError));
    }

    private void onChatHistorySaved(List<MessageModel> messageModels) {
        // Replaces the whole list data with the saved history.
        getData().setValue(messageModels);
    }

    private void saveMessage(ChatMessage message) {
        getCompositeDisposable().add(chatRepository.saveMessage(message)
                .compose(applySchedulers())
                .subscribe(this::onMessageSaved, this::onLoadDataError));
    }

    private void onMessageSaved(MessageModel messageModel) {
        // A single new message is published separately from the list, so observers can append it.
        chatMessage.get().setValue(messageModel);
    }
}
