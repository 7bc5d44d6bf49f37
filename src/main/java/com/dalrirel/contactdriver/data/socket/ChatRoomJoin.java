/*
 * Holds the same room description as ChatRoomInfo plus the chat room id. It has matching setters
 * and getters, and the JSON keys equal the field names.
 */
package com.dalrirel.contactdriver.data.socket;

import com.google.gson.annotations.SerializedName;

public class ChatRoomJoin {
    /**
     * All ids are primitive int, so an unset or absent id reads as 0 rather than null, and callers
     * cannot tell that apart from a real 0.
     */
    @SerializedName("chatRoomId")
    private int chatRoomId;
    @SerializedName("license")
    private String license;
    @SerializedName("initiatorUserId")
    private int initiatorUserId;
    @SerializedName("anonymous")
    private int anonymous;

    public void setLicense(String license) {
        this.license = license;
    }

    public void setChatRoomId(int chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setInitiatorUserId(int initiatorUserId) {
        this.initiatorUserId = initiatorUserId;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getLicense() {
        return license;
    }

    public int getChatRoomId() {
        return chatRoomId;
    }

    public int getInitiatorUserId() {
        return initiatorUserId;
    }

    public int getAnonymous() {
        return anonymous;
    }
}
