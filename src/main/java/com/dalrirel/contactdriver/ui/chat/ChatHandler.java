/*
 * Lets the chat screen's handler receive the active conversation id.
 */
package com.dalrirel.contactdriver.ui.chat;

import com.dalrirel.contactdriver.base.BaseAppHandler;

public interface ChatHandler extends BaseAppHandler {
    void setConversationId(int conversationId);
}
