/*
 * Declares one host callback, navigateBack, on top of those inherited from BaseAppHandler.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.edit;

import com.dalrirel.contactdriver.base.BaseAppHandler;

public interface MyProfileEditHandler extends BaseAppHandler {
    void navigateBack();
}
