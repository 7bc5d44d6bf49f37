/*
 * Response carrying a DeleteCarData under the JSON key data; the field stays null if the server
 * leaves that key out.
 */
package com.dalrirel.contactdriver.data.rest.response;

import com.dalrirel.android_framework.base.rest.BaseResponse;
import com.dalrirel.contactdriver.data.rest.response.responsedata.DeleteCarData;
import com.google.gson.annotations.SerializedName;

public class DeleteCarResponse extends BaseResponse {

    @SerializedName("data")
    private DeleteCarData data;

    public DeleteCarData getData() {
        return data;
    }

}
