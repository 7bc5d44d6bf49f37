/*
 * Gson request body carrying a Google access token under the JSON key access_token.
 */
package com.dalrirel.contactdriver.data.rest.request;

import com.google.gson.annotations.SerializedName;

public class LoginGoogleBody {

    @SerializedName("access_token")
    private String accessToken;

    public LoginGoogleBody(String accessToken) {
        this.accessToken = accessToken;
    }

}
