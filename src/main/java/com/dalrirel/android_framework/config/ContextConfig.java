/*
 * Holds one application Context in a static field for the whole process; setApplicationContext
 * must run before any getter, which otherwise throws UnexpectedException.
 */
package com.dalrirel.android_framework.config;

import android.content.Context;

import com.dalrirel.android_framework.exceptions.UnexpectedException;

public abstract class ContextConfig {

    private static Context applicationContext;

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new UnexpectedException("Application context not initialized");
        }

        return applicationContext;
    }

    public static void setApplicationContext(Context applicationContext) {
        ContextConfig.applicationContext = applicationContext;
    }

}
