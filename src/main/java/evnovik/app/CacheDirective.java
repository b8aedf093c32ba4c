/*
 * Three single-bit cache flags combined into one int and tested with static helpers; e.g. flags 5
 * sets OFFLINE and NO_CACHE, so hasOffline is true, allowsCache false and allowsStore true.
 */
package evnovik.app;

public enum CacheDirective {
    NO_CACHE(1 << 0),
    NO_STORE(1 << 1),
    OFFLINE(1 << 2);

    public static boolean hasOffline(int flags) {
        return (flags & CacheDirective.OFFLINE.bit) != 0;
    }

    /**
     * Permission is the absence of the bit, so flags 0 allows both caching and storing.
     */
    public static boolean allowsCache(int flags) {
        return (flags & CacheDirective.NO_CACHE.bit) == 0;
    }

    public static boolean allowsStore(int flags) {
        return (flags & CacheDirective.NO_STORE.bit) == 0;
    }

    public final int bit;

    CacheDirective(int bit) {
        this.bit = bit;
    }
}
