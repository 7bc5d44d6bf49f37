/*
 * Wraps one ConversationEntity, built either from REST ConversationData or taken as an existing
 * entity, so callers hold a single type whatever the source.
 */
package com.dalrirel.contactdriver.data.db.model;

import com.dalrirel.contactdriver.data.db.entity.ConversationEntity;
import com.dalrirel.contactdriver.data.rest.response.responsedata.ConversationData;

public class ConversationModel {

    private final ConversationEntity conversationEntity;

    /**
     * Converts the network payload through the ConversationEntity constructor; the field is final,
     * so the entity cannot be replaced afterwards.
     */
    public ConversationModel(ConversationData conversationData) {
        this.conversationEntity = new ConversationEntity(conversationData);
    }

    public ConversationModel(ConversationEntity conversationEntity) {
        this.conversationEntity = conversationEntity;
    }

    public ConversationEntity getConversationEntity() {
        return conversationEntity;
    }

}
