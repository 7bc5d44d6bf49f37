/*
 * Gson request body for email-and-password login, serialized as the JSON keys email and password
 * from the constructor values.
 */
package com.dalrirel.contactdriver.data.rest.request;

import com.google.gson.annotations.SerializedName;

public class LoginEmailAndPasswordBody {

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    public LoginEmailAndPasswordBody(String email, String password) {
        this.email = email;
        this.password = password;
    }

}
