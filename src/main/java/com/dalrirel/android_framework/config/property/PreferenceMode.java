package com.dalrirel.android_framework.config.property;

public enum PreferenceMode {

    /**
     * EXPOSED: stored values only seed the in-memory value.
     */
    EXPOSED,    // Values are kept in memory; a stored preference value only seeds the initial value.
    PERSISTENT; // Values are read from and written to the shared preference.

}
