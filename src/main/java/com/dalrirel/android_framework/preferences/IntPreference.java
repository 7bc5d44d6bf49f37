/*
 * Reads and writes an int under one key, returning the given default, or 0, while the key is
 * absent.
 */
package com.dalrirel.android_framework.preferences;

import android.content.SharedPreferences;

public class IntPreference extends AbstractPreference<Integer> {

    public IntPreference(final SharedPreferences preferences, final String key) {
        super(preferences, key, 0);
    }

    public IntPreference(final SharedPreferences preferences, final String key, final int defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    public Integer get() {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public void set(final Integer value) {
        // The Integer is unboxed for putInt, so a null value throws NullPointerException instead
        // of storing anything.
        preferences.edit().putInt(key, value).apply();
    }
}
