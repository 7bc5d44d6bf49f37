/*
 * Holds one nullable chat id that callers set and read; it is null until set.
 */
package com.dalrirel.contactdriver.manager;

public class NotificationsManager {

    private Integer openedChatId;

    public Integer getOpenedChatId() {
        return openedChatId;
    }

    public void setOpenedChatId(Integer openedChatId) {
        this.openedChatId = openedChatId;
    }
}
