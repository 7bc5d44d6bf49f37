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
        // Lazy default initialization, unless a value was set first.
        if (!initialized) {
            value = getDefaultValue();
            initialized = true;
        }

        return value;
    }

    @Override
    public void set(TYPE value) {
        this.value = value;
        initialized = true;
    }

    /**
     * This overload does not override Object.equals; two null values are equal.
     */
    public boolean equals(AbstractConfigProperty<TYPE> o) {
        return value == null ? o.value == null : value.equals(o.value);
    }

}
