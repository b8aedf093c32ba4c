/*
 * Background loader that asks each client in the set to begin a sign-in, then waits until every
 * client that began one releases a permit or five seconds pass; the result is always null.
 */
package evnovik.app;

import android.content.Context;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class GacSignInLoader extends BackgroundLoader implements SignInListener {
    public final Set clients;
    public final Semaphore loaderPermits = new Semaphore(0);

    public GacSignInLoader(Context context, Set set) {
        super(context);
        this.clients = set;
    }

    @Override
    public final Object loadInBackground() {
        int i = 0;
        for (ApiClient apiClient : (Set<ApiClient>) this.clients) {
            if (apiClient.maybeSignIn(this)) {
                i++;
            }
        }
        // Wait a few seconds for every client that started a sign-in to release a permit.
        try {
            // A timeout is not detected, since the tryAcquire result is not checked.
            this.loaderPermits.tryAcquire(i, 5L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public final void onStartLoading() {
        // Drops permits left over from an earlier load so they cannot end the next wait early.
        this.loaderPermits.drainPermits();
        forceLoad();
    }
}
