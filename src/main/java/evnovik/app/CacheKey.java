/*
 * Key that pairs a target object with KeyOptions for use in hash maps or sets. equals compares the
 * target by identity and the options by equals, and hashCode combines the target's hash with the
 * options name's hash.
 */
package evnovik.app;

public final class CacheKey {
    /**
     * Volatile flag, set true by the constructor; it plays no part in equals or hashCode.
     */
    public volatile boolean active;
    public final Object target;
    public final KeyOptions options;

    public CacheKey(Object target, KeyOptions options) {
        this.target = target;
        this.options = options;
        active = true;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CacheKey) {
            CacheKey other = (CacheKey) o;
            // Targets match only when they are the same instance, not merely equal objects.
            return target == other.target &&
                    options.equals(other.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return target.hashCode() + options.name.hashCode();
    }
}
