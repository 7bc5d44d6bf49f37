/*
 * Response whose data key is parsed into a list of CarData; the list is null when the key is
 * absent.
 */
package com.dalrirel.contactdriver.data.rest.response;

import com.dalrirel.android_framework.base.rest.BaseResponse;
import com.dalrirel.contactdriver.data.rest.response.responsedata.CarData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StolenCarsResponse extends BaseResponse {

    @SerializedName("data")
    private List<CarData> data;

    public List<CarData> getData() {
        return data;
    }

}
