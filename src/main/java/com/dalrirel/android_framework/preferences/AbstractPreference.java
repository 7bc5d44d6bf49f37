/*
 * A base for typed wrappers around one SharedPreferences key. It holds the store, key and default,
 * and handles isSet and delete itself. Each subclass supplies reading and writing of the typed
 * value.
 */
package com.dalrirel.android_framework.preferences;

import android.content.SharedPreferences;

public abstract class AbstractPreference<TYPE> implements Preference<TYPE> {

    protected final SharedPreferences preferences;
    protected final String key;
    protected final TYPE defaultValue;

    public AbstractPreference(final SharedPreferences preferences, final String key) {
        this(preferences, key, null);
    }

    public AbstractPreference(final SharedPreferences preferences, final String key, final TYPE defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    protected TYPE getDefaultValue() {
        return defaultValue;
    }

    @Override
    public boolean isSet() {
        // Only the key's presence counts, so a stored value equal to the default still reports as
        // set.
        return preferences.contains(key);
    }

    @Override
    public abstract TYPE get();

    @Override
    public abstract void set(final TYPE value);

    public void delete() {
        // apply updates the in-memory store at once and writes to disk in the background;
        // afterwards isSet returns false.
        preferences.edit().remove(key).apply();
    }
}
