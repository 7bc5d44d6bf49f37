package com.facebook.login;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager (the service is not rebuilt here). A sign-in starts
 * an ACTION_LOGIN intent for a result under REQUEST_CODE, the SDK's own login request code. The
 * screen answering it (a test, here) returns RESULT_OK with the token under EXTRA_ACCESS_TOKEN, or
 * RESULT_CANCELED; CallbackManager.onActivityResult hands that to the registered callback.
 */
public class LoginManager {

    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.login.ACCESS_TOKEN";
    public static final int REQUEST_CODE = 0xface;

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setCallback(callback);
    }

    /**
     * The permissions are not sent anywhere: the stand-in sign-in grants the token it returns.
     */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_CODE);
    }
}
