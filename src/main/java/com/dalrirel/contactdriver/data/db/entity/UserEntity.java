/*
 * Stores a user profile as a row of the user table, copied field by field from the server's
 * UserData. Room reads rows back through the no-argument constructor and the setters.
 */
package com.dalrirel.contactdriver.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dalrirel.contactdriver.data.rest.response.responsedata.UserData;

/**
 * The signed-in user of the stored profile.
 */
@Entity(tableName = "user")
public class UserEntity {

    @PrimaryKey
    @NonNull
    private Long id;
    private String name;
    private String surname;
    private String email;
    private String photoUrl;
    /**
     * Primitive int, so a missing value reads as 0 rather than null.
     */
    private int notificationRadius;

    public UserEntity() {
    }

    @Ignore
    public UserEntity(UserData user) {
        id = user.getId();
        name = user.getName();
        surname = user.getSurname();
        email = user.getEmail();
        photoUrl = user.getPhotoUrl();
        notificationRadius = user.getNotificationRadius();
    }

    @NonNull
    public Long getId() {
        return id;
    }

    public void setId(@NonNull Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getNotificationRadius() {
        return notificationRadius;
    }

    public void setNotificationRadius(int notificationRadius) {
        this.notificationRadius = notificationRadius;
    }
}
