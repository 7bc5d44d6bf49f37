/*
 * Calls the splash fragment makes on its host activity.
 */
package com.dalrirel.contactdriver.ui.startup;

import com.dalrirel.contactdriver.base.BaseAppHandler;

public interface StartupHandler extends BaseAppHandler {
	void checkOnAppVersionChanged();

	void closeApp();
}
