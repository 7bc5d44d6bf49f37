/*
 * Stores one chat message as a row of the message table, copied field by field from a ChatMessage.
 * When Room reads rows back, it uses the no-argument constructor and the setters. The ChatMessage
 * constructor is marked @Ignore so Room does not pick it.
 */
package com.dalrirel.contactdriver.data.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dalrirel.contactdriver.data.socket.ChatMessage;

/**
 * A stored chat message: the fields of ChatMessage plus a local id.
 */
@Entity(tableName = "message")
public class MessageEntity {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String content;
    /**
     * Kept as the string the message carries; nothing here parses or checks it.
     */
    private String date;
    private String license;
    private Integer chatRoomId;
    private Integer fromUserId;
    private String fromUserName;
    private String fromUserPhotoUrl;
    private Integer initiatorUserId;
    private Integer anonymous;

    public MessageEntity() {
    }

    @Ignore
    public MessageEntity(ChatMessage message) {
        content = message.getContent();
        date = message.getDate();
        license = message.getLicense();
        chatRoomId = message.getChatRoomId();
        fromUserId = message.getFromUserId();
        fromUserName = message.getFromUserName();
        fromUserPhotoUrl = message.getFromUserPhotoUrl();
        initiatorUserId = message.getInitiatorUserId();
        anonymous = message.getAnonymous();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public Integer getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(Integer chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public Integer getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(Integer fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserPhotoUrl() {
        return fromUserPhotoUrl;
    }

    public void setFromUserPhotoUrl(String fromUserPhotoUrl) {
        this.fromUserPhotoUrl = fromUserPhotoUrl;
    }

    public Integer getInitiatorUserId() {
        return initiatorUserId;
    }

    public void setInitiatorUserId(Integer initiatorUserId) {
        this.initiatorUserId = initiatorUserId;
    }

    public Integer getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(Integer anonymous) {
        this.anonymous = anonymous;
    }
}
