/*
 * Get and set contract behind each config property in this package.
 */
package com.dalrirel.android_framework.config.property;

public interface ConfigProperty<TYPE> {

    public TYPE get();

    public void set(TYPE value);

}
