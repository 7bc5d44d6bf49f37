/*
 * Gson request body for profile updates, serialized as user_id, name, surname, email,
 * notification_radius and photo.
 */
package com.dalrirel.contactdriver.data.rest.request;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileBody {

    @SerializedName("user_id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("surname")
    private String surname;

    @SerializedName("email")
    private String email;

    /**
     * Primitive int, so Gson always writes it, unlike the reference-typed fields, which can be
     * null.
     */
    @SerializedName("notification_radius")
    private int notificationRadius;

    @SerializedName("photo")
    private String photo;

    /**
     * Leaves photo null, so with Gson's default settings the photo key is left out of the JSON.
     */
    public UpdateProfileBody(int id, String name, String surname, String email, int notificationRadius) {
        this.id = id;
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.notificationRadius = notificationRadius;
    }

    public UpdateProfileBody(int id, String name, String surname, String email, int notificationRadius, String photo) {
        this.id = id;
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.notificationRadius = notificationRadius;
        this.photo = photo;
    }

}
