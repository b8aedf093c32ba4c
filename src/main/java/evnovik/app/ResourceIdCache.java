/*
 * Caches availability results per minimum version number. resolveResourceId answers 0 when no
 * check is needed; otherwise it returns a cached value, a 0 inferred from a higher cached key, or
 * the loader's answer, and stores whichever it computes.
 */
package evnovik.app;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class ResourceIdCache {
    public final SparseIntArray cache = new SparseIntArray();
    public AvailabilityChecker loader;

    public ResourceIdCache(AvailabilityChecker loader) {
        ArgChecks.checkNotNull(loader);
        this.loader = loader;
    }

    public final int lookupCachedId(Context context, int obj) {
        // Absent keys read as -1, which the resolver treats as a miss.
        return this.cache.get(obj, -1);
    }

    public final void clearCache() {
        this.cache.clear();
    }

    @ResultIgnorabilityUnspecified
    public final int resolveResourceId(Context context, ServiceApi.Client dataItem) {
        int loopId = -1;
        ArgChecks.checkNotNull(context);
        ArgChecks.checkNotNull(dataItem);
        if (!dataItem.requiresAvailabilityCheck()) {
            return 0;
        }
        int loaderId = dataItem.getMinVersion();

        int cachedIndex = lookupCachedId(context, loaderId);
        if (cachedIndex != -1) {
            return cachedIndex;
        }

        // a higher cached key with result 0 also answers this one
        for (int i = 0; i < this.cache.size(); i++) {
            int cacheId = this.cache.keyAt(i);
            // Example: with key 12000 holding 0, asking for 11000 stores 0 without calling the
            // loader; a higher key holding a nonzero value does not count.
            if (cacheId > loaderId && this.cache.get(cacheId) == 0) {
                loopId = 0;
                break;
            }
        }

        if (loopId == -1) {
            loopId = this.loader.getAvailability(context, loaderId);
        }
        // A -1 from the loader is stored yet still reads as a miss, so the loader is asked again
        // next time.
        this.cache.put(loaderId, loopId);
        return loopId;
    }

}
