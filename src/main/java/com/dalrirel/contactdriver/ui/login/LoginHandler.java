/*
 * Callbacks for a cancelled or a successful login, on top of BaseAppHandler.
 */
package com.dalrirel.contactdriver.ui.login;

import com.dalrirel.contactdriver.base.BaseAppHandler;

public interface LoginHandler extends BaseAppHandler {
    void onCancelLogin();
    void onLoginSuccess();
}
