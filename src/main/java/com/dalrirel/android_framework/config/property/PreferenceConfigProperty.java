/*
 * Backs a config value with a Preference created in the constructor, choosing by mode where get
 * and set go. PERSISTENT reads and writes the preference every time. EXPOSED keeps the value in
 * memory: set only changes memory, and unless set came first, the first get seeds memory from the
 * stored preference if one is set, else from onGetDefaultValue. With ALWAYS sync, a set preference
 * wins over memory on every get.
 */
package com.dalrirel.android_framework.config.property;

import com.dalrirel.android_framework.preferences.Preference;

public abstract class PreferenceConfigProperty<TYPE> extends AbstractConfigProperty<TYPE> {

    private final Preference<TYPE> preference;
    private final PreferenceMode preferenceMode;
    private final PreferenceSync preferenceSync;

    // Public Constructors

    public PreferenceConfigProperty(PreferenceMode preferenceMode) {
        this(preferenceMode, PreferenceSync.INITIALIZATION);
    }

    public PreferenceConfigProperty() {
        this(PreferenceMode.PERSISTENT, PreferenceSync.INITIALIZATION);
    }

    public PreferenceConfigProperty(PreferenceMode preferenceMode, PreferenceSync preferenceSync) {
        // onGetPreference runs before subclass field initializers, so implementations must not
        // depend on their own fields.
        preference = onGetPreference();

        this.preferenceMode = preferenceMode;
        this.preferenceSync = preferenceSync;
    }

    protected abstract Preference<TYPE> onGetPreference();

    @Override
    public TYPE get() {
        // Read from the shared preference
        if (PreferenceMode.PERSISTENT == preferenceMode || (PreferenceSync.ALWAYS == preferenceSync && preference.isSet())) {
            return preference.get();
        }
        // Otherwise read the in-memory value
        else {
            return super.get();
        }
    }

    @Override
    public void set(TYPE value) {
        // Persist into the shared preference
        if (PreferenceMode.PERSISTENT == preferenceMode) {
            preference.set(value);
        }
        // Otherwise only persist in memory
        else {
            super.set(value);
        }
    }

    @Override
    protected TYPE getDefaultValue() {
        // Check for overwritten values on get
        if (preference.isSet()) {
            return preference.get();
        }
        // Otherwise, return default values
        else {
            return super.getDefaultValue();
        }
    }

}
