package evnovik.app;

import java.lang.ref.Reference;
import java.util.Hashtable;

/**
 * Values are held through Reference objects, so a lookup can yield null once the referent is gone.
 */
public abstract class ReferenceCache<K, V, R extends Reference<V>> {
    /**
     * Hashtable is synchronized per call, but a put followed by a get is not one atomic step.
     */
    public Hashtable<K, R> map = new Hashtable<K, R>();

    /**
     * Puts a value in the cache.
     *
     * @param key the key for the value.
     * @param object the value.
     */
    public V put(K key, V object) {
        R ref = map.put(key, createReference(object));
        // No earlier entry for this key.
        if (ref == null) {
            return null;
        }
        // The returned previous value can still be null if its reference was already cleared.
        return ref.get();
    }

    /**
     * Creates the reference for the cache object. Subclasses must implement
     * this.
     *
     * @param object The cache object the reference should point to.
     */
    public abstract R createReference(V object);

}
