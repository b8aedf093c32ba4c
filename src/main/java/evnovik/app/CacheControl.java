/*
 * Cache-control flags as bit values that can be combined; for 0x03 both allowsCache and
 * allowsStore return false, and for 0 both return true.
 */
package evnovik.app;

public enum CacheControl {
    NO_CACHE(0x01),
    NO_STORE(0x02);

    public final int value;

    CacheControl(int value) {
        this.value = value;
    }

    public static boolean allowsCache(int cacheControl) {
        return (cacheControl & NO_CACHE.value) == 0;
    }

    public static boolean allowsStore(int cacheControl) {
        return (cacheControl & NO_STORE.value) == 0;
    }
}
