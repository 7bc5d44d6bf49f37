package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Play services' GoogleSignInOptions: the stand-in sign-in asks for nothing, so the
 * requests are accepted and not kept.
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestId() {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public Builder requestProfile() {
            return this;
        }

        /**
         * Every request is ignored, so the options keep no ID token, email or profile scope,
         * unlike Play services.
         */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
