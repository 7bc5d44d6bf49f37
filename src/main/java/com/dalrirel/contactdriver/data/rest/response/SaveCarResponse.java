/*
 * Response holding a single CarData under the JSON key data; getData is null if that key is
 * absent.
 */
package com.dalrirel.contactdriver.data.rest.response;

import com.dalrirel.android_framework.base.rest.BaseResponse;
import com.dalrirel.contactdriver.data.rest.response.responsedata.CarData;
import com.google.gson.annotations.SerializedName;

public class SaveCarResponse extends BaseResponse {

    @SerializedName("data")
    private CarData data;

    public CarData getData() {
        return data;
    }

}
