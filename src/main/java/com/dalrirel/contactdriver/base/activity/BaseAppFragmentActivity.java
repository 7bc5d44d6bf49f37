/*
 * Activity base for screens that host one FRAGMENT in R.layout.activity_container under a toolbar.
 * It installs the toolbar as the action bar with the subclass title and up button, and it maps up
 * to back. It watches connectivity through a receiver registered in onCreate and unregistered in
 * onDestroy. Logout and receiver registration are package-private static methods that take the
 * activity as an argument, so BaseAppActivity runs the same code. logout clears credentials and
 * notifications at once, clears the database on the io scheduler, and then restarts at
 * StartupActivity on the ui scheduler.
 */
package com.dalrirel.contactdriver.base.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalrirel.android_framework.base.activity.BaseFragmentActivity;
import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.android_framework.internet.InternetConnectivityListener;
import com.dalrirel.android_framework.utils.NotificationUtils;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.BaseAppHandler;
import com.dalrirel.contactdriver.data.db.DbHelper;
import com.dalrirel.contactdriver.manager.AuthorizationManager;
import com.dalrirel.contactdriver.ui.startup.StartupActivity;
import com.dalrirel.dewistshared.config.Config;

import io.reactivex.Completable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Base of the app's single-fragment screens: a toolbar over the fragment container, logout, and
 * connectivity changes reported to onInternetConnectivityChanged.
 */
public abstract class BaseAppFragmentActivity<FRAGMENT extends Fragment>
        extends BaseFragmentActivity<FRAGMENT>
        implements BaseAppHandler, InternetConnectivityListener {

    @Inject
    AuthorizationManager authorizationManager;

    @Inject
    DbHelper dbHelper;

    @Inject
    SchedulerProvider schedulerProvider;

    private Toolbar toolbar;
    private BroadcastReceiver connectivityReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is stored so onDestroy can unregister the same instance.
        connectivityReceiver = registerConnectivityReceiver(this, this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    protected int getLayoutRes() {
        // This layout must contain a view with id toolbar, which onContentViewSet looks up.
        return R.layout.activity_container;
    }

    /**
     * Runs after loadParameters, so the title may depend on the intent's extras.
     */
    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeButtonShown());
        getSupportActionBar().setTitle(getToolbarTitle());
    }

    protected abstract String getToolbarTitle();

    protected boolean isHomeButtonShown() {
        // Subclasses return false for screens that have no up navigation.
        return true;
    }

    protected void setToolbarTitleColor(int colorResId) {
        // toolbar is set only in onContentViewSet, so call this after that. colorResId is a color
        // resource id, not a color value.
        toolbar.setTitleTextColor(ContextCompat.getColor(this, colorResId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like back: it returns to the previous screen of this task rather than to a
            // declared parent.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isInternetConnected) {
    }

    @Override
    public void logout() {
        logout(this, authorizationManager, dbHelper, schedulerProvider);
    }

    @Override
    public void logoutWithMessage() {
        Toast.makeText(this, R.string.general_message_Your_session_has_expired, Toast.LENGTH_LONG).show();
        logout();
    }

    /**
     * Ends the session: tokens, stored password hash, notifications and the local database. The
     * database is cleared off the main thread, then the app starts anew in a new task, where the
     * user lands on login.
     */
    static void logout(Activity activity, AuthorizationManager authorizationManager, DbHelper dbHelper,
                       SchedulerProvider schedulerProvider) {
        // These three steps run on the calling thread before the database work starts.
        Config.get().logout();
        authorizationManager.clearPassword(activity);
        NotificationUtils.clearNotifications(activity);
        // clearDatabase runs on io; the restart is delivered on ui because startActivity and
        // finish must run on the main thread.
        Completable.fromAction(dbHelper::clearDatabase)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(() -> {
                    activity.startActivity(StartupActivity.createIntent(activity)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    activity.finish();
                }, Timber::e);
    }

    /**
     * The sticky broadcast delivered on registration is the current state, not a change, so it is
     * not reported.
     */
    static BroadcastReceiver registerConnectivityReceiver(Activity activity, InternetConnectivityListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!isInitialStickyBroadcast()) {
                    listener.onInternetConnectivityChanged(
                            !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
                }
            }
        };
        // The caller owns the returned receiver and must unregister it, as both base activities do
        // in onDestroy.
        activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return receiver;
    }
}
