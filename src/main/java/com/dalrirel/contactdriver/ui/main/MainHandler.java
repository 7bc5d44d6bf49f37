package com.dalrirel.contactdriver.ui.main;

import com.dalrirel.contactdriver.base.BaseAppHandler;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;

/**
 * Screens the main screen's fragments open.
 */
public interface MainHandler extends BaseAppHandler {
    void openCarRegistration();

    void openCarDetail(CarEntity car);

    void openWebView(String title, String url);

    void openTutorial();

    void openUsedLibraries();

    /**
     * The license comes from the new chat dialog and may be null.
     */
    void openChat(String license, boolean anonymous);
}
