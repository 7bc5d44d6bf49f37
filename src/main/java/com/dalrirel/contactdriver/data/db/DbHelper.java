package com.dalrirel.contactdriver.data.db;

import com.dalrirel.contactdriver.data.db.model.ConversationModel;
import com.dalrirel.contactdriver.data.db.model.MessageModel;
import com.dalrirel.contactdriver.data.db.model.ProfileModel;
import com.dalrirel.contactdriver.data.rest.response.responsedata.CarData;
import com.dalrirel.contactdriver.data.rest.response.responsedata.ConversationData;
import com.dalrirel.contactdriver.data.rest.response.responsedata.ProfileData;
import com.dalrirel.contactdriver.data.socket.ChatMessage;

import io.reactivex.Observable;

import java.util.List;

/**
 * Local storage. Observables do their work on subscription; the plain methods run at once and are
 * called inside a service's map.
 */
public interface DbHelper {

    Observable<List<ConversationModel>> loadConversations();

    /**
     * Replaces all stored conversations. Returns the models built from the input, in input order.
     */
    List<ConversationModel> saveConversations(List<ConversationData> conversations);

    Observable<List<MessageModel>> loadMessages(long roomId);

    /**
     * Replaces the stored messages of the rooms these messages belong to.
     */
    Observable<List<MessageModel>> saveMessages(List<ChatMessage> chatMessages);

    /**
     * Adds or overwrites one message without clearing its room.
     */
    Observable<MessageModel> saveMessage(ChatMessage chatMessage);

    /**
     * Completes without a value when no profile is stored.
     */
    Observable<ProfileModel> loadMyProfile();

    /**
     * Replaces the stored user and all stored cars, in one transaction.
     */
    ProfileModel saveMyProfile(ProfileData profileData);

    /**
     * Adds a car or overwrites the one with the same id.
     */
    Boolean saveCar(CarData carData);

    /**
     * Also returns true when no car has that id.
     */
    Boolean deleteCar(Long carId);

    /**
     * Deletes every stored row, on logout. Room refuses it on the main thread.
     */
    void clearDatabase();

}
