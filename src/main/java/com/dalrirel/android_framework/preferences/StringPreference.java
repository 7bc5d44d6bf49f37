/*
 * Reads and writes a string under one key. Without an explicit default, get returns null while the
 * key is absent, which is why AppVersionManager checks isSet and emptiness before using it.
 */
package com.dalrirel.android_framework.preferences;

import android.content.SharedPreferences;

public class StringPreference extends AbstractPreference<String> {

    public StringPreference(final SharedPreferences preferences, final String key) {
        super(preferences, key, null);
    }

    public StringPreference(final SharedPreferences preferences, final String key, final String defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    public String get() {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void set(final String value) {
        preferences.edit().putString(key, value).apply();
    }
}
