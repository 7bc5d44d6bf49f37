package com.dalrirel.contactdriver.data.rest.request;

import com.google.gson.annotations.SerializedName;

//@formatter:off
public class StolenCarStatusBody {

    /**
     * Example of request body with all parameters.
     */
    public StolenCarStatusBody(int carId, int stolenStatus, double latitude, double longitude, String carTheftPlace) {
        // Full form; the position and place are sent alongside the status.
        this.carId = carId;
        this.stolenStatus = stolenStatus;
        this.latitude = latitude;
        this.longitude = longitude;
        this.carTheftPlace = carTheftPlace;
    }
    
    /**
     * Example of request body without {@link StolenCarStatusBody#latitude},
     * {@link StolenCarStatusBody#longitude}, {@link StolenCarStatusBody#carTheftPlace}
     */
    public StolenCarStatusBody(int carId, int stolenStatus) {
        // Latitude, longitude and place stay null, so Gson leaves them out of the JSON.
        this.carId = carId;
        this.stolenStatus = stolenStatus;
    }

    //  These parameters are NON-NULLABLE.
    @SerializedName("car_id")
    private Integer carId;

    /**
     * Boxed, but both constructors always set it from an int.
     */
    @SerializedName("stolen_status")
    private Integer stolenStatus;

    //  These parameters are NULLABLE.
    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("car_theft_place")
    private String carTheftPlace;

}
