/*
 * Gson request body carrying a Facebook access token under the JSON key access_token.
 */
package com.dalrirel.contactdriver.data.rest.request;

import com.google.gson.annotations.SerializedName;

public class LoginFacebookBody {

    @SerializedName("access_token")
    private String accessToken;

    public LoginFacebookBody(String accessToken) {
        this.accessToken = accessToken;
    }

}
