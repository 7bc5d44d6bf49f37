/*
 * Holds the four registration inputs, each set once in the constructor and reachable only through
 * serialization, since the class has no getters. The Java names firstName and lastName differ from
 * their JSON keys.
 */
package com.dalrirel.contactdriver.data.rest.request;

import com.google.gson.annotations.SerializedName;

/**
 * Sent as JSON with keys email, password, name and surname.
 */
public class RegisterEmailAndPasswordBody {

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("name")
    private String firstName;

    @SerializedName("surname")
    private String lastName;

    public RegisterEmailAndPasswordBody(String email, String password, String firstName, String lastName) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
    }

}
