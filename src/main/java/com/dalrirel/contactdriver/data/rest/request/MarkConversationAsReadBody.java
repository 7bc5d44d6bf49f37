/*
 * Gson request body naming the user and the room to mark as read, serialized as user_id and
 * room_id.
 */
package com.dalrirel.contactdriver.data.rest.request;

import com.google.gson.annotations.SerializedName;

public class MarkConversationAsReadBody {

    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("room_id")
    private Integer roomId;

    public MarkConversationAsReadBody(Integer userId, Integer roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }

}
