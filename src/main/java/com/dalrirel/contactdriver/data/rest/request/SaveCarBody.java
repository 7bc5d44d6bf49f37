/*
 * Builds the car fields for an add or update request through four constructors, all chaining to
 * the six-field one. The photo variants also set photo, and the variants that take an int carId
 * also set car_id.
 */
package com.dalrirel.contactdriver.data.rest.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of addCar (no car_id) and updateCar (with car_id); fields left null are not serialized.
 */
public class SaveCarBody {

    /**
     * Boxed Integer, so the two constructors without carId leave it null.
     */
    @SerializedName("car_id")
    private Integer carId;

    @SerializedName("country_iso")
    private String countryIso;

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

    /**
     * photo and registration_photo stay null unless a photo constructor or
     * setVehicleRegistrationPhoto sets them.
     */
    @SerializedName("photo")
    private String photo;

    @SerializedName("registration_photo")
    private String vehicleRegistrationPhoto;

    public SaveCarBody(String countryIso, String license, String brand, String model, String year, String color) {
        this.countryIso = countryIso;
        this.license = license;
        this.brand = brand;
        this.model = model;
        this.year = year;
        this.color = color;
    }

    public SaveCarBody(String countryIso, String license, String brand, String model, String year, String color, String photo) {
        this(countryIso, license, brand, model, year, color);
        this.photo = photo;
    }

    public SaveCarBody(int carId, String countryIso, String license, String brand, String model, String year, String color) {
        // Chains to the six-field constructor first, then sets carId, which that constructor does
        // not touch.
        this(countryIso, license, brand, model, year, color);
        this.carId = carId;
    }

    public SaveCarBody(int carId, String countryIso, String license, String brand, String model, String year, String color, String photo) {
        // Goes through the seven-field constructor so photo is set the same way as for a new car.
        this(countryIso, license, brand, model, year, color, photo);
        this.carId = carId;
    }

    public void setVehicleRegistrationPhoto(String vehicleRegistrationPhoto) {
        this.vehicleRegistrationPhoto = vehicleRegistrationPhoto;
    }

}
