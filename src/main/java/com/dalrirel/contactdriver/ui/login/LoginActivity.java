/*
 * Hosts the login screen. The base class shows a LoginFragment, which reports back through the
 * LoginHandler methods. Each outcome finishes the activity with a result code for the caller: back
 * press gives RESULT_CANCELED, and both success and cancel give RESULT_OK.
 */
package com.dalrirel.contactdriver.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.dalrirel.android_framework.base.activity.BaseFragmentActivity;

public class LoginActivity extends BaseFragmentActivity<LoginFragment> implements LoginHandler {

    /**
     * Callers that need to know how login ended must start this intent for a result.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected LoginFragment createMainFragment() {
        return LoginFragment.newInstance();
    }

    @Override
    protected void alterView() {
        // setStatusBarColor exists only from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
        // set for the colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back press is reported as a cancelled result rather than going through onCancelLogin.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void logout() {

    }

    @Override
    public void logoutWithMessage() {

    }

    @Override
    public void onLoginSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCancelLogin() {
        setResult(Activity.RESULT_OK);
        finish();
    }

}
