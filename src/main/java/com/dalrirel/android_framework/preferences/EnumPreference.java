/*
 * Stores an enum constant under one key as its name string and maps it back through the given enum
 * class. The default is always null, so an unset key reads as null.
 */
package com.dalrirel.android_framework.preferences;

import android.content.SharedPreferences;

public class EnumPreference<ENUM extends Enum<ENUM>> extends AbstractPreference<ENUM> {

    private Class<ENUM> enumClass;

    public EnumPreference(final SharedPreferences preferences, final String key, final Class<ENUM> enumClass) {
        super(preferences, key, null);
        this.enumClass = enumClass;
    }

    @Override
    public ENUM get() {
        String storedValue = preferences.getString(key, null);
        if (storedValue == null) {
            return defaultValue;
        } else {
            // A stored name with no matching constant in enumClass makes valueOf throw
            // IllegalArgumentException rather than return the default.
            return Enum.valueOf(enumClass, storedValue);
        }
    }

    @Override
    public void set(final ENUM value) {
        // Stores the constant's name, which valueOf reads back even where toString is overridden.
        preferences.edit().putString(key, value.name()).apply();
    }
}
