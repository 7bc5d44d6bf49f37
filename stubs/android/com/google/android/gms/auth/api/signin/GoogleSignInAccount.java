package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

/**
 * Stand-in for Play services' GoogleSignInAccount: the signed-in account's ID token.
 */
public class GoogleSignInAccount implements Serializable {

    private final String idToken;

    public GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
