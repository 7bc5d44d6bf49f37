/*
 * Holds one chat room both as a row of the conversation table and as a Parcelable. It can be built
 * from a ConversationData list response, from a pushed ChatMessage, or from a Parcel. Each path
 * fills a different set of fields: the ChatMessage path leaves lastMessageTime and unreadMessages
 * null. The Parcel constructor and writeToParcel move all ten fields in one shared order, and Room
 * uses the no-argument constructor plus the setters.
 */
package com.dalrirel.contactdriver.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dalrirel.contactdriver.data.rest.response.responsedata.ConversationData;
import com.dalrirel.contactdriver.data.rest.response.responsedata.ConversationUserData;
import com.dalrirel.contactdriver.data.socket.ChatMessage;
import com.dalrirel.dewistshared.config.Config;
import com.dalrirel.dewistshared.utils.DateTimeUtils;

/**
 * One chat room as listed; lastMessageUserName and lastMessageUserPhoto hold the peer's name and
 * photo.
 */
@Entity(tableName = "conversation")
public class ConversationEntity implements Parcelable {

    /**
     * A null roomId on insert lets Room choose the key; the ConversationData and ChatMessage
     * constructors set the server's room id instead.
     */
    @PrimaryKey(autoGenerate = true)
    private Long roomId;
    private String license;
    private Long initiatorUserId;
    private Integer anonymous;
    private String lastMessageText;
    /**
     * Milliseconds since the epoch, taken from the last message's creation time; null when the
     * server sent no time or the object came from a ChatMessage.
     */
    private Long lastMessageTime;
    private Long lastMessageUserId;
    private String lastMessageUserName;
    private String lastMessageUserPhoto;
    private Boolean unreadMessages;

    public ConversationEntity() {
    }

    /**
     * The peer is the entry of chattingUsers that is not the user in Config.
     */
    @Ignore
    public ConversationEntity(ConversationData data) {
        roomId = data.getChatRoomId();
        license = data.getLicense();
        initiatorUserId = data.getInitiatorUserId();
        anonymous = data.getAnonymous();
        lastMessageText = data.getLastMessageContent();
        // Guarded because a room may have no last message; the time then stays null and the parser
        // is never called.
        if (data.getLastMessageCreatedAt() != null) {
            // getTime() turns the parsed Date into epoch milliseconds for the Long column.
            lastMessageTime = DateTimeUtils.getDateFromISO8601(data.getLastMessageCreatedAt()).getTime();
        }
        lastMessageUserId = data.getLastMessageFromUserId();
        unreadMessages = data.getUnreadMessages();
        // Walks every chat user and keeps the last one whose id differs from the signed-in user's
        // id in Config. If every entry is the signed-in user, or the list is empty, the name and
        // photo stay null. getChatUsers() and each getUserId() must be non-null.
        for (ConversationUserData user : data.getChatUsers()) {
            if (user.getUserId().longValue() != Config.get().getUserId()) {
                lastMessageUserName = user.getName();
                lastMessageUserPhoto = user.getPhotoUrl();
            }
        }
    }

    /**
     * From a pushed message, whose sender is the peer.
     */
    @Ignore
    public ConversationEntity(ChatMessage message) {
        // The casts widen the message's ids to long for the Long fields.
        roomId = (long) message.getChatRoomId();
        license = message.getLicense();
        initiatorUserId = (long) message.getInitiatorUserId();
        anonymous = message.getAnonymous();
        // Only the text is copied here; lastMessageTime and unreadMessages are left null because
        // this constructor sets neither.
        lastMessageText = message.getContent();
        lastMessageUserId = (long) message.getFromUserId();
        lastMessageUserName = message.getFromUserName();
        lastMessageUserPhoto = message.getFromUserPhotoUrl();
    }

    @Ignore
    protected ConversationEntity(Parcel in) {
        roomId = (Long) in.readValue(Long.class.getClassLoader());
        license = in.readString();
        initiatorUserId = (Long) in.readValue(Long.class.getClassLoader());
        anonymous = (Integer) in.readValue(Integer.class.getClassLoader());
        lastMessageText = in.readString();
        lastMessageTime = (Long) in.readValue(Long.class.getClassLoader());
        lastMessageUserId = (Long) in.readValue(Long.class.getClassLoader());
        lastMessageUserName = in.readString();
        lastMessageUserPhoto = in.readString();
        unreadMessages = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps nulls intact, for example the null lastMessageTime of a conversation
        // built from a ChatMessage.
        dest.writeValue(roomId);
        dest.writeString(license);
        dest.writeValue(initiatorUserId);
        dest.writeValue(anonymous);
        dest.writeString(lastMessageText);
        dest.writeValue(lastMessageTime);
        dest.writeValue(lastMessageUserId);
        dest.writeString(lastMessageUserName);
        dest.writeString(lastMessageUserPhoto);
        dest.writeValue(unreadMessages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild ConversationEntity objects from a
     * Parcel.
     */
    public static final Creator<ConversationEntity> CREATOR = new Creator<ConversationEntity>() {
        @Override
        public ConversationEntity createFromParcel(Parcel in) {
            return new ConversationEntity(in);
        }

        @Override
        public ConversationEntity[] newArray(int size) {
            return new ConversationEntity[size];
        }
    };

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public Long getInitiatorUserId() {
        return initiatorUserId;
    }

    public void setInitiatorUserId(Long initiatorUserId) {
        this.initiatorUserId = initiatorUserId;
    }

    public Integer getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(Integer anonymous) {
        this.anonymous = anonymous;
    }

    public String getLastMessageText() {
        return lastMessageText;
    }

    public void setLastMessageText(String lastMessageText) {
        this.lastMessageText = lastMessageText;
    }

    public Long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(Long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public Long getLastMessageUserId() {
        return lastMessageUserId;
    }

    public void setLastMessageUserId(Long lastMessageUserId) {
        this.lastMessageUserId = lastMessageUserId;
    }

    public String getLastMessageUserName() {
        return lastMessageUserName;
    }

    public void setLastMessageUserName(String lastMessageUserName) {
        this.lastMessageUserName = lastMessageUserName;
    }

    public String getLastMessageUserPhoto() {
        return lastMessageUserPhoto;
    }

    public void setLastMessageUserPhoto(String lastMessageUserPhoto) {
        this.lastMessageUserPhoto = lastMessageUserPhoto;
    }

    public Boolean getUnreadMessages() {
        return unreadMessages;
    }

    public void setUnreadMessages(Boolean unreadMessages) {
        this.unreadMessages = unreadMessages;
    }
}
