/*
 * Holds one conversation summary parsed by Gson: the room, the car license it concerns, who
 * started it, the latest message and the users taking part. It has only getters, and boxed fields
 * stay null when their key is absent.
 */
package com.dalrirel.contactdriver.data.rest.response.responsedata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ConversationData {
    /**
     * Read from the key roomId. Ids here are Long while the socket ChatMessage uses Integer, so
     * values moving between the two need converting.
     */
    @SerializedName("roomId")
    private Long chatRoomId;
    @SerializedName("license")
    private String license;
    @SerializedName("initiatorUserId")
    private Long initiatorUserId;
    @SerializedName("anonymous")
    private Integer anonymous;
    @SerializedName("last_message_content")
    private String lastMessageContent;
    @SerializedName("last_message_created_at")
    private String lastMessageCreatedAt;
    @SerializedName("last_message_from_user_id")
    private Long lastMessageFromUserId;
    @SerializedName("unreadMessages")
    private Boolean unreadMessages;
    /**
     * The getter returns this list itself, so changes a caller makes show in this object.
     */
    @SerializedName("chattingUsers")
    private ArrayList<ConversationUserData> chatUsers;

    public Long getChatRoomId() {
        return chatRoomId;
    }

    public String getLicense() {
        return license;
    }

    public Long getInitiatorUserId() {
        return initiatorUserId;
    }

    public Integer getAnonymous() {
        return anonymous;
    }

    public String getLastMessageContent() {
        return lastMessageContent;
    }

    public String getLastMessageCreatedAt() {
        return lastMessageCreatedAt;
    }

    public Long getLastMessageFromUserId() {
        return lastMessageFromUserId;
    }

    public ArrayList<ConversationUserData> getChatUsers() {
        return chatUsers;
    }

    public Boolean getUnreadMessages() {
        return unreadMessages;
    }
}
