/*
 * Response wrapping an AppVersionData under the JSON key data.
 */
package com.dalrirel.contactdriver.data.rest.response;

import com.dalrirel.android_framework.base.rest.BaseResponse;
import com.dalrirel.contactdriver.data.rest.response.responsedata.AppVersionData;
import com.dalrirel.contactdriver.ui.startup.AppVersionState;
import com.google.gson.annotations.SerializedName;

public class CheckAppVersionResponse extends BaseResponse {

    @SerializedName("data")
    private AppVersionData data;

    /**
     * Builds a response directly from an AppVersionState by wrapping it in a new AppVersionData,
     * without going through JSON parsing.
     */
    public CheckAppVersionResponse(AppVersionState appVersionState) {
        data = new AppVersionData(appVersionState);
    }

    public AppVersionData getData() {
        return data;
    }

}
