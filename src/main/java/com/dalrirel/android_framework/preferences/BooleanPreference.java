/*
 * Reads and writes a boolean under one key. It falls back to the given default, or to false, while
 * the key is absent.
 */
package com.dalrirel.android_framework.preferences;

import android.content.SharedPreferences;

public class BooleanPreference extends AbstractPreference<Boolean> {

    public BooleanPreference(final SharedPreferences preferences, final String key) {
        super(preferences, key, false);
    }

    public BooleanPreference(final SharedPreferences preferences, final String key, final boolean defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    public Boolean get() {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void set(final Boolean value) {
        // The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
        preferences.edit().putBoolean(key, value).apply();
    }
}
