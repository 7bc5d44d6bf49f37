/*
 * Chat data access that draws on both the local database (DbHelper) and the REST ChatService.
 * Conversations come from both sources merged. Messages come only from the database, while unread
 * counts and read-marking go only to the API. Incoming socket ChatMessages are written to the
 * database, which emits the stored models back. Each public method delegates to a private helper
 * named for its source, so sending a call to another source means changing that one helper.
 */
package com.dalrirel.contactdriver.repository;

import com.dalrirel.android_framework.exceptions.DataNotFoundException;
import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.data.db.entity.ConversationEntity;
import com.dalrirel.contactdriver.data.db.model.ConversationModel;
import com.dalrirel.contactdriver.data.db.model.MessageModel;
import com.dalrirel.contactdriver.data.rest.request.MarkConversationAsReadBody;
import com.dalrirel.contactdriver.data.socket.ChatMessage;
import com.dalrirel.contactdriver.services.rest.ChatService;

import io.reactivex.Observable;

import java.util.List;

public class ChatRepository {

    private final DbHelper dbHelper;
    private final ChatService chatService;

    public ChatRepository(DbHelper dbHelper, ChatService chatService) {
        this.dbHelper = dbHelper;
        this.chatService = chatService;
    }

    /**
     * mergeDelayError subscribes to both sources at once and emits each list as it arrives, so a
     * subscriber can receive the database list and then the API list, or the reverse. An error
     * from one source is held back until the other finishes, so cached conversations still reach
     * the caller when the network fails.
     */
    public Observable<List<ConversationModel>> getConversations() {
        return Observable.mergeDelayError(
                getConversationsFromDb(),
                getConversationsFromApi()
        );
    }

    public Observable<List<MessageModel>> getMessages(ConversationEntity conversationEntity) {
        // A null conversation becomes an error Observable instead of a thrown exception, so
        // callers handle it in their onError path like any other load failure.
        if (conversationEntity == null) {
            return Observable.error(new DataNotFoundException("No records found"));
        }
        // Messages are looked up by the conversation's room id, not by a conversation id.
        return getMessagesFromDb(conversationEntity.getRoomId());
    }

    public Observable<Integer> getUnreadMessagesCount() {
        return getUnreadMessagesCountFromApi();
    }

    public Observable<Boolean> markConversationAsRead(MarkConversationAsReadBody body) {
        return markConversationAsReadInApi(body);
    }

    public Observable<List<MessageModel>> saveChatHistory(List<ChatMessage> chatMessages) {
        return saveChatHistoryToDb(chatMessages);
    }

    public Observable<MessageModel> saveMessage(ChatMessage chatMessage) {
        return saveMessageToDb(chatMessage);
    }

    private Observable<List<ConversationModel>> getConversationsFromDb() {
        return dbHelper.loadConversations();
    }

    private Observable<List<ConversationModel>> getConversationsFromApi() {
        return chatService.getConversations();
    }

    private Observable<List<MessageModel>> getMessagesFromDb(long roomId) {
        return dbHelper.loadMessages(roomId);
    }

    private Observable<Integer> getUnreadMessagesCountFromApi() {
        return chatService.getUnreadMessagesCount();
    }

    private Observable<Boolean> markConversationAsReadInApi(MarkConversationAsReadBody body) {
        return chatService.markConversationAsRead(body);
    }

    private Observable<List<MessageModel>> saveChatHistoryToDb(List<ChatMessage> chatMessages) {
        return dbHelper.saveMessages(chatMessages);
    }

    private Observable<MessageModel> saveMessageToDb(ChatMessage chatMessage) {
        return dbHelper.saveMessage(chatMessage);
    }
}
