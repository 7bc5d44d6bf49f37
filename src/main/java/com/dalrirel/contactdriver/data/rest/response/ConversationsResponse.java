/*
 * Response whose data key holds the list of ConversationData; the getter returns the parsed list,
 * which is null if the key is absent.
 */
package com.dalrirel.contactdriver.data.rest.response;

import com.dalrirel.android_framework.base.rest.BaseResponse;
import com.dalrirel.contactdriver.data.rest.response.responsedata.ConversationData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ConversationsResponse extends BaseResponse {

    @SerializedName("data")
    private ArrayList<ConversationData> data;

    public ArrayList<ConversationData> getData() {
        return data;
    }

}
