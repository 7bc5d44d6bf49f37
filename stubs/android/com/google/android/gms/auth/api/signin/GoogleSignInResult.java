package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Play services' GoogleSignInResult: a success when it holds an account.
 */
public class GoogleSignInResult {

    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    /**
     * Success here means only that an account is held; Play services takes it from the result's
     * status.
     */
    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
