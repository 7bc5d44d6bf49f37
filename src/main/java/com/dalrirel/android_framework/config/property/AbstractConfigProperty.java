package com.dalrirel.android_framework.config.property;

public abstract class AbstractConfigProperty<TYPE> implements ConfigProperty<TYPE> {

    /**
     * Holds the in-memory value used when a property is not read from storage.
     */
    private TYPE value;
    private boolean initialized = false;

    protected boolean isInitialized() {
        return initialized;
    }

    protected TYPE getDefaultValue() {
        return onGetDefaultValue();
    }

    public abstract TYPE onGetDefaultValue();

    @Override
    public TYPE get() {
        // Lazy default initialization.
        if (!initialized) {
            // A set before the first get is overwritten here, because set does not mark the
            // property initialized.
            value = getDefaultValue();
            initialized = true;
        }

        return value;
    }

    @Override
    public void set(TYPE value) {
        this.value = value;
    }

    /**
     * This overload does not override Object.equals, and a null value throws NullPointerException.
     */
    public boolean equals(AbstractConfigProperty<TYPE> o) {
        return value.equals(o.value);
    }

}
