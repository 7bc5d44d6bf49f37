package com.dalrirel.contactdriver.data.ui.chat;

/**
 * A chat message the user can pick: the shown text and the key that is sent.
 */
public class PredefinedMessage {
    private final String message;
    /**
     * This is the key that is sent. message is only for display, so the two may differ.
     */
    private final String value;

    public PredefinedMessage(String message, String value) {
        this.message = message;
        this.value = value;
    }

    public String getMessage() {
        return message;
    }

    public String getValue() {
        return value;
    }
}
