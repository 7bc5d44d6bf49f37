/*
 * Gson request body with one user id, serialized as user_id although the field is named id.
 */
package com.dalrirel.contactdriver.data.rest.request;

import com.google.gson.annotations.SerializedName;

public class UnreadMessagesCountBody {

    @SerializedName("user_id")
    private Integer id;

    public UnreadMessagesCountBody(Integer id) {
        this.id = id;
    }

}
