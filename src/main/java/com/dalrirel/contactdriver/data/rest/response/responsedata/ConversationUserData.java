/*
 * Holds one entry of a conversation's chattingUsers array as parsed by Gson: user id, name, and a
 * photo URL read from the key photo.
 */
package com.dalrirel.contactdriver.data.rest.response.responsedata;

import com.google.gson.annotations.SerializedName;

public class ConversationUserData {
    @SerializedName("userId")
    private Long userId;
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photoUrl;

    public Long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
