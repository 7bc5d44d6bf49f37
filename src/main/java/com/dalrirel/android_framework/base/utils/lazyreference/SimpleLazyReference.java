package com.dalrirel.android_framework.base.utils.lazyreference;

/**
 * This container is designed for elegant, locking-free handling of values that only have to be
 * loaded <b>once</b> on-demand during an object's lifetime.
 * <p>
 * This container is <b>not</b> thread-safe because there is no guarantee
 * that one thread won't override another thread's load and then reload later.
 * <p>
 * For this we would need locks.
 *
 * @param <OBJECT> The object type.
 * @see {@code AutoLoadedLazyReference} for an an example of how an auto-loading lazy reference can be implemented
 */
public class SimpleLazyReference<OBJECT> implements LazyReference<OBJECT> {

    /**
     * Flag we use to determine if an object is loaded/reloaded.
     * Potential problems arise with object re-loading and loading.
     */
    private volatile boolean loaded;

    /**
     * Not volatile, unlike loaded, so a value written on one thread may be unseen on another.
     */
    private OBJECT object;

    /**
     * Create an empty {@link SimpleLazyReference}
     */
    public SimpleLazyReference() {
    }

    /**
     * Create a new {@link SimpleLazyReference} with an object.
     *
     * @param object The object to hold in the lazy reference
     */
    public SimpleLazyReference(OBJECT object) {
        set(object);
    }

    /**
     * Removes the object from the {@link SimpleLazyReference}
     * and marks it as not loaded.
     */
    @Override
    public void reset() {
        // The flag is cleared before the object, so hasBeenLoaded() never reports loaded while the
        // value is being cleared.
        loaded = false;
        object = null;
    }

    @Override
    public OBJECT reload() {
        // Here get() only returns the now-null object; subclasses such as AutoLoadedLazyReference
        // load again on it.
        reset();
        return get();
    }

    @Override
    public void set(OBJECT object) {
        // A set to null still counts as loaded.
        loaded = true;
        this.object = object;
    }

    @Override
    public boolean hasBeenLoaded() {
        return loaded;
    }

    @Override
    public boolean hasNotBeenLoadedYet() {
        return !loaded;
    }

    @Override
    public OBJECT get() {
        return this.object;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
        result = prime * result + ((loaded) ? 1231 : 1237);
        result = prime * result + ((object == null) ? 0 : object.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match, so a subclass instance never equals a base instance even with equal
        // state.
        if (getClass() != obj.getClass())
            return false;
        SimpleLazyReference<?> other = (SimpleLazyReference<?>) obj;
        if (loaded != other.loaded)
            return false;
        if (object == null) {
            if (other.object != null)
                return false;
        } else if (!object.equals(other.object))
            return false;
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A loaded null value prints "null", distinct from the not-loaded marker.
        if(loaded) {
            sb.append(object);
        }
        else {
            sb.append("-Not Loaded Yet-");
        }
        return sb.toString();
    }
}
