package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

/**
 * Stand-in for the Facebook SDK's CallbackManager (the service is not rebuilt here). It turns the
 * result of the sign-in that LoginManager started into a call of the registered callback: RESULT_OK
 * with a token under LoginManager.EXTRA_ACCESS_TOKEN is a success, RESULT_CANCELED a cancel, and
 * anything else an error. Results of other request codes are ignored.
 */
public class CallbackManager {

    private FacebookCallback<LoginResult> callback;

    /**
     * Called by LoginManager.registerCallback.
     */
    public void setCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE || callback == null) {
            return false;
        }
        String token = data == null ? null : data.getStringExtra(LoginManager.EXTRA_ACCESS_TOKEN);
        if (resultCode == Activity.RESULT_OK && token != null) {
            callback.onSuccess(new LoginResult(new AccessToken(token)));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("Facebook sign-in failed"));
        }
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
