/*
 * Holds the app_version_state value from a JSON response, which Gson maps into one AppVersionState
 * field that only the constructor or Gson sets.
 */
package com.dalrirel.contactdriver.data.rest.response.responsedata;

import com.dalrirel.contactdriver.ui.startup.AppVersionState;
import com.google.gson.annotations.SerializedName;

public class AppVersionData {

    @SerializedName("app_version_state")
    private AppVersionState appVersionState;

    public AppVersionData(AppVersionState appVersionState) {
        this.appVersionState = appVersionState;
    }

    public AppVersionState getAppVersionState() {
        return appVersionState;
    }
}
