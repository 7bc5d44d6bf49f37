/*
 * Lazily opens one private SharedPreferences file through the application context and caches it
 * statically; the config properties store their values in this one file, so ContextConfig must be
 * initialized first.
 */
package com.dalrirel.android_framework.config;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SharedPreferencesConfig extends ContextConfig {

    private static final String CONFIG_SHARED_PREFERENCES = "CONFIG_SHARED_PREFERENCES";

    // Member Variables

    private static SharedPreferences configPreferences;

    // Getters

    public static SharedPreferences getConfigPreferences() {
        if (configPreferences == null) {
            configPreferences = getApplicationContext().getSharedPreferences(CONFIG_SHARED_PREFERENCES, Context.MODE_PRIVATE);
        }

        return configPreferences;
    }

}
