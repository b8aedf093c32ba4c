/*
 * Lazily creates one shared PackageQuery from the first Context passed in, preferring that
 * context's application context.
 */
package evnovik.app;

import android.content.Context;

public class ContextSingleton {

    public PackageQuery instance = null;

    public static PackageQuery obtain(Context context) {
        return INSTANCE.getOrCreate(context);
    }

    public static final ContextSingleton INSTANCE = new ContextSingleton();

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls ignore
     * their context and return the first one.
     */
    public final synchronized PackageQuery getOrCreate(Context context) {
        if (instance == null) {
            // The instance outlives this call, so it keeps the application context when there is
            // one and falls back to the given context when getApplicationContext returns null.
            Context appContext = context.getApplicationContext() != null? context.getApplicationContext(): context;
            instance = new PackageQuery(appContext);
        }

        return instance;
    }
}
