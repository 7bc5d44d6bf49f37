/*
 * Holds the single car_id value Gson reads from a response, which stays null when the key is
 * absent.
 */
package com.dalrirel.contactdriver.data.rest.response.responsedata;

import com.google.gson.annotations.SerializedName;

public class DeleteCarData {
    @SerializedName("car_id")
    private Long carId;

    public Long getCarId() {
        return carId;
    }
}
