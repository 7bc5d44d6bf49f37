/*
 * Response whose data key holds the unread count as a boxed Integer, so getData can return null.
 */
package com.dalrirel.contactdriver.data.rest.response;

import com.dalrirel.android_framework.base.rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class UnreadMessagesCountResponse extends BaseResponse {

    @SerializedName("data")
    private Integer data;

    public Integer getData() {
        return data;
    }

}
