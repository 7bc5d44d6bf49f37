/*
 * Request body with the user's id and position. The constructor takes primitives and boxes them
 * into the Integer and Double fields, so none of the three is ever null.
 */
package com.dalrirel.contactdriver.data.rest.request;

import com.google.gson.annotations.SerializedName;

/**
 * The user's current position.
 */
public class UserLocationBody {

    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    public UserLocationBody(int userId, double latitude, double longitude) {
        this.userId = userId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

}
