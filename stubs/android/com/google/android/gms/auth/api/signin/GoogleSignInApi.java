package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Play services' GoogleSignInApi (Google sign-in is not rebuilt here). The sign-in
 * intent has ACTION_SIGN_IN. The screen answering it (a test, here) returns the account as a
 * GoogleSignInAccount under EXTRA_ACCOUNT; a result without one is a failed sign-in.
 */
public class GoogleSignInApi {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    /**
     * This stub ignores the client, whose options Play services uses.
     */
    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(data == null ? null : (GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT));
    }
}
