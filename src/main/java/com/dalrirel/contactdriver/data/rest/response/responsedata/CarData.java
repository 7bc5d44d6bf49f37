/*
 * Holds one car record that Gson parses from JSON. Each field is bound to a JSON key through
 * @SerializedName and exposed through a getter. All fields are boxed types, so any key missing
 * from the response leaves its field null. The class implements Serializable, so a whole record
 * can pass through Java serialization.
 */
package com.dalrirel.contactdriver.data.rest.response.responsedata;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarData implements Serializable {
    @SerializedName("id")
    private Long id;
    @SerializedName("userId")
    private Long userId;
    /**
     * The JSON key is country_iso. The field name can change freely, but the annotation value
     * cannot change without breaking parsing.
     */
    @SerializedName("country_iso")
    private String country;
    @SerializedName("license")
    private String license;
    @SerializedName("brand")
    private String brand;
    @SerializedName("model")
    private String model;
    @SerializedName("year")
    private String year;
    @SerializedName("color")
    private String color;
    @SerializedName("photo")
    private String photoUrl;
    /**
     * Read from stolen_status, and the getter passes the raw number through unchanged.
     */
    @SerializedName("stolen_status")
    private Integer status;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("car_theft_place")
    private String carTheftPlace;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    public String getCountry() {
        return country;
    }

    public String getLicense() {
        return license;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }

    public String getColor() {
        return color;
    }

    public String getPhotoUrl() {
        if (TextUtils.isEmpty(photoUrl))
            return "https://";
        return photoUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getCarTheftPlace() {
        return carTheftPlace;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
