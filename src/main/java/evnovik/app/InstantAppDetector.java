/*
 * Reports whether the app runs as an instant app and caches the answer for one application
 * context. On Android O and later it asks the package manager; on earlier versions it checks
 * whether a runtime class loads through the caller's class loader.
 */
package evnovik.app;

import android.content.Context;

public class InstantAppDetector {
    public static Context appContext = null;
    public static Boolean cachedInstant = null;

    /**
     * Synchronized so the two static cache fields are always read and written together.
     */
    public synchronized static boolean isInstantApp2(Context context) {
        Context runningContext = context.getApplicationContext();
        // The cached answer is reused only when the same application context asked last; any other
        // context forces a new check.
        if (appContext != null && cachedInstant != null && appContext == runningContext)
            return cachedInstant.booleanValue();

        cachedInstant = null;
        if (SdkVersionCheck.isAtLeastO()) {
            cachedInstant = runningContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstant = true;
            } catch (ClassNotFoundException e) {
                cachedInstant = false;
            }
        }

        appContext = runningContext;
        return cachedInstant.booleanValue();
    }
}
