package com.dalrirel.android_framework.base.utils.lazyreference;

/**
 * A {@link LazyReference} which will automatically load the value when
 * {@link #get()} is called for the first time.
 * <p>
 * This implementation is <b>not</b> thread safe.
 *
 * @param <OBJECT> The object type.
 */
public class AutoLoadedLazyReference<OBJECT> extends SimpleLazyReference<OBJECT> {

    /**
     * Fixed at construction; decides whether set() drops the loader.
     */
    private final boolean keepLoader;

    private Loader<OBJECT> loader;

    /**
     * Construct a new AutoLoaded (Simple) Lazy Reference
     *
     * @param loader The loader used to lazyLoad the object
     */
    public AutoLoadedLazyReference(Loader<OBJECT> loader) {
        this(false, loader);
    }

    /**
     * Construct a new AutoLoaded (Simple) Lazy Reference
     *
     * @param keepLoader If we hold onto the lazyLoad function lambda.
     *                   {@code true} if we are keeping the loader,
     *                   {@code false} if we want the loader to be discarded after initial loading.
     * @param loader     The loader used to lazyLoad the object.
     */
    public AutoLoadedLazyReference(boolean keepLoader, Loader<OBJECT> loader) {
        // A null loader makes get() load null and mark the reference as loaded.
        this.loader = loader;
        this.keepLoader = keepLoader;
    }

    /**
     * Sets the object to the reference and drops the {@link Loader},
     * unless it should be kept, to save on space
     *
     * @param object The object to set on {@code this}
     */
    @Override
    public void set(OBJECT object) {
        super.set(object);
        // Dropping the loader means reload() after the first load yields null instead of loading
        // again.
        if (!keepLoader) {
            loader = null;
        }
    }

    @Override
    public OBJECT get() {
        // Checks the loaded flag, not null, so a loader that returned null isn't called again.
        if (hasNotBeenLoadedYet()) {
            set(loader == null ? null : loader.load());
        }
        return super.get();
    }
}
