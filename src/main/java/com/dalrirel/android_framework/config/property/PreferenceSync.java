package com.dalrirel.android_framework.config.property;

public enum PreferenceSync {

    /**
     * Sync applies only to non-persistent properties.
     */
    INITIALIZATION, // Read the preference value only on the first get.
    ALWAYS;         // Return the preference value on every get when it is set.

}
