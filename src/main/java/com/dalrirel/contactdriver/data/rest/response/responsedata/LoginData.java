package com.dalrirel.contactdriver.data.rest.response.responsedata;

import com.google.gson.annotations.SerializedName;

/**
 * The token pair a login, a registration or a token refresh hands back.
 */
public class LoginData {
    /**
     * There are no setters: Gson fills the fields by reflection. An absent key leaves the token
     * null.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
