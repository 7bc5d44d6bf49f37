/*
 * Gson fills this object from the user part of a profile, and its getters are the only access.
 * UserEntity copies it field by field.
 */
package com.dalrirel.contactdriver.data.rest.response.responsedata;

import com.google.gson.annotations.SerializedName;

/**
 * The user part of a profile, under the key "user".
 */
public class UserData {
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("surname")
    private String surname;
    @SerializedName("email")
    private String email;
    @SerializedName("photo")
    private String photoUrl;
    /**
     * Primitive int: if the key is absent, Gson leaves it at 0, while the boxed and String fields
     * stay null.
     */
    @SerializedName("notification_radius")
    private int notificationRadius;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getNotificationRadius() {
        return notificationRadius;
    }
}
