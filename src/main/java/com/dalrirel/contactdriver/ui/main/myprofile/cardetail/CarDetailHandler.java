/*
 * Declares screen actions beyond the base handler: asking for location permission, setting the
 * toolbar title colour, and going back.
 */
package com.dalrirel.contactdriver.ui.main.myprofile.cardetail;

import com.dalrirel.contactdriver.base.BaseAppHandler;

public interface CarDetailHandler extends BaseAppHandler {

    void requestLocationPermission();

    void changeToolbarTitleColor(int color);

    void navigateBack();
}
