/*
 * Gson request body that sends one refresh token, serialized under the JSON key refresh_token.
 */
package com.dalrirel.contactdriver.data.rest.request;

import com.google.gson.annotations.SerializedName;

public class RefreshAccessTokenBody {

    @SerializedName("refresh_token")
    private String refreshToken;

    public RefreshAccessTokenBody(String refreshToken) {
        this.refreshToken = refreshToken;
    }
    
}
