/*
 * Gson request body carrying a user id and password under the JSON keys user_id and password, both
 * set only in the constructor.
 */
package com.dalrirel.contactdriver.data.rest.request;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordBody {

    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("password")
    private String password;

    public ChangePasswordBody(Integer userId, String password) {
        this.userId = userId;
        this.password = password;
    }

}
