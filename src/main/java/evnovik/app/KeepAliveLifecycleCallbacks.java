/*
 * Keeps the connection's keep-alive on while a started activity asks for it. Only activities that
 * are KeepAliveScreen and return true from needsKeepAlive change activityCount. Each start raises
 * the count and switches keep-alive on; each stop lowers it. Keep-alive is switched off only when
 * the count is zero or less and inForeground is false.
 */
package evnovik.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class KeepAliveLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, ForegroundListener {

    public final AppServices provider;
    public int activityCount;
    public boolean inForeground;

    public KeepAliveLifecycleCallbacks(AppServices provider) {
        this.provider = provider;
        activityCount = 0;
    }

    @Override
    public void onForeground() {
        inForeground = true;
    }

    @Override
    public void onBackground() {
        inForeground = false;
    }

    public final boolean requiresKeepAlive(Activity activity) {
        return activity instanceof KeepAliveScreen && ((KeepAliveScreen)activity).needsKeepAlive();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if(requiresKeepAlive(activity)) {
            activityCount++;
            if (activityCount > 0) {
                provider.getConnection().setKeepAlive(true);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if(requiresKeepAlive(activity)) {
            activityCount--;
            // Example: one keep-alive screen stopped while inForeground is still true leaves
            // keep-alive on, even though the count reached 0.
            if (activityCount <= 0 & !inForeground) {
                provider.getConnection().setKeepAlive(false);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
