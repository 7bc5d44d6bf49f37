/*
 * Lets the fragment ask its host activity to open the car detail screen.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.carregistration;

import com.dalrirel.contactdriver.base.BaseAppHandler;

public interface CarRegistrationHandler extends BaseAppHandler {
    void openCarDetail();
}
