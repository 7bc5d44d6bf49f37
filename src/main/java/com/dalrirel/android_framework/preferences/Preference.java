/*
 * Adds to ConfigProperty a check for whether a value is stored at all.
 */
package com.dalrirel.android_framework.preferences;

import com.dalrirel.android_framework.config.property.ConfigProperty;

public interface Preference<TYPE> extends ConfigProperty<TYPE> {

    boolean isSet();
}
