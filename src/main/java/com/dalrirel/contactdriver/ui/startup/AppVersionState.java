/*
 * Outcomes of the version check; StartupFragment maps each one to continuing, an optional update
 * or a required update.
 */
package com.dalrirel.contactdriver.ui.startup;

public enum  AppVersionState {
    APP_OK,
    APP_UPDATE_AVAILABLE,
    APP_UPDATE_REQUIRED
}
