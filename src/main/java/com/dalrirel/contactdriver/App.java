package com.dalrirel.contactdriver;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import com.dalrirel.android_framework.config.ContextConfig;
import com.dalrirel.android_framework.utils.TimberCrashLogger;
import com.dalrirel.contactdriver.di.component.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Application: gives the framework its context, builds the Dagger graph, and plants the crash
 * logger in Timber so that bug reports carry the logs.
 */
public class App extends Application implements HasActivityInjector, HasServiceInjector {

    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;

    @Inject
    DispatchingAndroidInjector<Service> serviceDispatchingAndroidInjector;

    @Inject
    TimberCrashLogger timberCrashLogger;

    @Override
    public void onCreate() {
        super.onCreate();
        // Config, SharedPreferencesConfig, AppVersionManager and the utils throw until this is set.
        ContextConfig.setApplicationContext(this);
        // Injection comes after setApplicationContext, so any object the graph builds can already
        // read ContextConfig.
        DaggerAppComponent.builder().application(this).build().inject(this);
        // Planted after injection, since timberCrashLogger is null until inject runs; log calls
        // made before this line do not reach it.
        Timber.plant(timberCrashLogger);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityDispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceDispatchingAndroidInjector;
    }
}
