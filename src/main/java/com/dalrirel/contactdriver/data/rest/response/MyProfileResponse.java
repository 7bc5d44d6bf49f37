/*
 * Response whose data key holds a ProfileData, the input that ProfileModel converts into user and
 * car entities.
 */
package com.dalrirel.contactdriver.data.rest.response;

import com.dalrirel.android_framework.base.rest.BaseResponse;
import com.dalrirel.contactdriver.data.rest.response.responsedata.ProfileData;
import com.google.gson.annotations.SerializedName;

public class MyProfileResponse extends BaseResponse {

    @SerializedName("data")
    private ProfileData data;

    public ProfileData getData() {
        return data;
    }

}
