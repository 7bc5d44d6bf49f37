package com.dalrirel.contactdriver.base;

import com.dalrirel.android_framework.base.BaseHandler;

/**
 * Handler of every app screen's host: it can end the session, with or without telling the user.
 */
public interface BaseAppHandler extends BaseHandler {
    void logout();

    /**
     * Shows the session-expired notice first, then does the same as logout.
     */
    void logoutWithMessage();
}
