package com.dalrirel.android_framework.base.utils.lazyreference;

/**
 * The purpose of this is to provide safe loading of objects.
 * <p>
 * This provides an <b>optional</b> framework for lazy loading objects
 * and letting us reuse those object references not only within a single view model, but also across
 * view models.
 * <p>
 * This generic design avoids locks.
 * <p>
 * For domain-specific locks, re-cycling, loading, etc, you should most likely write your own version,
 * to prevent problems arising with lock constraints.
 *
 * @param <OBJECT> The object type.
 */
public interface LazyReference<OBJECT> {

    /**
     * Removes the currently held reference.
     */
    void reset();

    /**
     * Resets the current {@link LazyReference}
     *
     * @return The object in the reference
     */
    OBJECT reload();

    /**
     * Sets the object in our reference
     * @param object The object to set in {@code this}
     */
    void set(OBJECT object);

    /**
     * @return true if the object has been loaded, false if not
     */
    boolean hasBeenLoaded();

    /**
     * @return true if the object has not been loaded yet, false if it has.
     */
    boolean hasNotBeenLoadedYet();


    /**
     * In the shown implementations a not-yet-loaded reference returns null unless it loads itself.
     */
    OBJECT get();

    /**
     * Interface for loading objects
     * @param <OBJECT> The object type.
     */
    interface Loader<OBJECT> {
        OBJECT load();
    }
}
