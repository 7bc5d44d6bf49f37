/*
 * Holds one chat message in the JSON shape used by the socket layer: the text, the date, the room,
 * the sender's details, and the room's license, initiator and anonymous value. Every field has
 * both a setter and a getter, so an instance can be built field by field before Gson writes it as
 * JSON, or read after Gson fills it. Each field name matches its JSON key exactly.
 */
package com.dalrirel.contactdriver.data.socket;

import com.google.gson.annotations.SerializedName;

public class ChatMessage {
    @SerializedName("content")
    private String content;
    /**
     * The date is kept as a plain string, and no parsing or format check happens here.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("license")
    private String license;
    /**
     * Ids here are Integer, unlike the Long ids in the REST conversation data. They stay null if
     * never set or if absent from the JSON.
     */
    @SerializedName("chatRoomId")
    private Integer chatRoomId;
    @SerializedName("fromUserId")
    private Integer fromUserId;
    @SerializedName("fromUserName")
    private String fromUserName;
    @SerializedName("fromUserPhotoUrl")
    private String fromUserPhotoUrl;
    @SerializedName("initiatorUserId")
    private Integer initiatorUserId;
    @SerializedName("anonymous")
    private Integer anonymous;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setChatRoomId(Integer chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setFromUserId(Integer fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setFromUserPhotoUrl(String fromUserPhotoUrl) {
        this.fromUserPhotoUrl = fromUserPhotoUrl;
    }

    public void setInitiatorUserId(Integer initiatorUserId) {
        this.initiatorUserId = initiatorUserId;
    }

    public void setAnonymous(Integer anonymous) {
        this.anonymous = anonymous;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getLicense() {
        return license;
    }

    public Integer getChatRoomId() {
        return chatRoomId;
    }

    public Integer getFromUserId() {
        return fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getFromUserPhotoUrl() {
        return fromUserPhotoUrl;
    }

    public Integer getInitiatorUserId() {
        return initiatorUserId;
    }

    public Integer getAnonymous() {
        return anonymous;
    }
}
