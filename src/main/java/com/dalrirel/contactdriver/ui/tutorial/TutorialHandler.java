/*
 * Callbacks TutorialFragment calls on its host; onCancelTutorial ends the tutorial.
 */
package com.dalrirel.contactdriver.ui.tutorial;

import com.dalrirel.contactdriver.base.BaseAppHandler;

public interface TutorialHandler extends BaseAppHandler {


    void onCancelTutorial();
}
