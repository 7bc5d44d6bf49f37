/*
 * Response whose data key is parsed into LoginData; getData returns null when the key is missing
 * from the JSON.
 */
package com.dalrirel.contactdriver.data.rest.response;

import com.dalrirel.android_framework.base.rest.BaseResponse;
import com.dalrirel.contactdriver.data.rest.response.responsedata.LoginData;
import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse {

    @SerializedName("data")
    private LoginData data;

    public LoginData getData() {
        return data;
    }

}
