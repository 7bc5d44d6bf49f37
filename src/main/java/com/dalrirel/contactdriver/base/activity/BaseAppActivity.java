/*
 * Activity base that reuses BaseAppFragmentActivity's static helpers, so both kinds of screen end
 * a session and watch connectivity the same way. The connectivity receiver is registered in
 * onCreate, and the same instance is unregistered in onDestroy. logout passes this activity's
 * injected manager, database helper and schedulers to the shared static logout, so injection must
 * have run before logout is called.
 */
package com.dalrirel.contactdriver.base.activity;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dalrirel.android_framework.base.activity.BaseActivity;
import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.android_framework.internet.InternetConnectivityListener;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.BaseAppHandler;
import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.manager.AuthorizationManager;

import javax.inject.Inject;

/**
 * Base of screens that swap fragments in their container, with the logout and connectivity of
 * BaseAppFragmentActivity.
 */
public abstract class BaseAppActivity extends BaseActivity
        implements BaseAppHandler, InternetConnectivityListener {

    @Inject
    AuthorizationManager authorizationManager;

    @Inject
    DbHelper dbHelper;

    @Inject
    SchedulerProvider schedulerProvider;

    private BroadcastReceiver connectivityReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned receiver is kept because unregisterReceiver needs that exact instance.
        connectivityReceiver = BaseAppFragmentActivity.registerConnectivityReceiver(this, this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public void onInternetConnectivityChanged(boolean isInternetConnected) {
    }

    @Override
    public void logout() {
        BaseAppFragmentActivity.logout(this, authorizationManager, dbHelper, schedulerProvider);
    }

    @Override
    public void logoutWithMessage() {
        // The message is shown first; the session is then cleared and the activity finishes once
        // the database work completes.
        Toast.makeText(this, R.string.general_message_Your_session_has_expired, Toast.LENGTH_LONG).show();
        logout();
    }
}
