/*
 * Pairs a MessageEntity, built from a socket ChatMessage or passed in directly, with a mutable
 * flag that records whether the message's time should be shown.
 */
package com.dalrirel.contactdriver.data.db.model;

import com.dalrirel.contactdriver.data.db.entity.MessageEntity;
import com.dalrirel.contactdriver.data.socket.ChatMessage;

// Used to host meta data of the ChatMessage entity.

public class MessageModel {

    private final MessageEntity messageEntity;

    /**
     * Starts as false in both constructors and changes only through setTimeDisplayed; it lives on
     * the model, not on the entity.
     */
    private boolean isTimeDisplayed;

    public MessageModel(ChatMessage chatMessage) {
        this.messageEntity = new MessageEntity(chatMessage);
    }

    public MessageModel(MessageEntity messageEntity) {
        this.messageEntity = messageEntity;
    }

    public MessageEntity getMessageEntity() {
        return messageEntity;
    }

    public boolean isTimeDisplayed() {
        return isTimeDisplayed;
    }

    public void setTimeDisplayed(boolean timeDisplayed) {
        isTimeDisplayed = timeDisplayed;
    }

}
