/*
 * Bundles an Android Context with two Store instances so callers can create StoreEntry objects by
 * key alone. Each create call passes all three stored values plus the key to StoreEntry.of.
 */
package evnovik.app;

import android.content.Context;

public class FactoryProvider {
    public final Context context;
    public final Store storePrimary;
    public final Store storeSecondary;

    public FactoryProvider(Context context, Store storePrimary, Store storeSecondary) {
        this.context = context;
        this.storePrimary = storePrimary;
        this.storeSecondary = storeSecondary;
    }

    public StoreEntry create(String key) {
        return StoreEntry.of(context, storePrimary, storeSecondary, key);
    }
}
