/*
 * Pairs one UserData with a list of CarData, parsed by Gson from the keys user and cars; either
 * stays null when its key is missing.
 */
package com.dalrirel.contactdriver.data.rest.response.responsedata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileData {
    @SerializedName("user")
    private UserData user;
    @SerializedName("cars")
    private List<CarData> cars;

    public UserData getUser() {
        return user;
    }

    public List<CarData> getCars() {
        return cars;
    }
}
