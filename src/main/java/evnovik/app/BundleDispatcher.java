/*
 * Brings a newly added LifecycleListener up to the lifecycle stage a LifecycleStateHolder has
 * reached. The holder's state number decides how many callbacks fire, always in create-to-destroy
 * order. The saved-state bundle, if there is one, is looked up by key and passed to onCreate.
 */
package evnovik.app;

import android.os.Bundle;

import java.util.Objects;

public final class BundleDispatcher implements Runnable {
    public final LifecycleListener callback;
    public final String key;
    public final LifecycleStateHolder bundleHolder;

    public BundleDispatcher(LifecycleStateHolder bundleHolder, LifecycleListener callback, String key) {
        this.callback = callback;
        this.key = key;
        // Rejects a null holder here, because run reads it without checks.
        Objects.requireNonNull(bundleHolder);
        this.bundleHolder = bundleHolder;
    }

    // Replays the callbacks for every lifecycle step the holder has already reached
    @Override
    public final void run() {
        LifecycleStateHolder holder = this.bundleHolder;
        if (holder.getLifecycleState() > 0) {
            LifecycleListener callback = this.callback;
            // onCreate gets null when the holder has no saved state or has no bundle under this
            // key.
            Bundle bundle = null;
            if (holder.getSavedState() != null) {
                String str = this.key;
                bundle = holder.getSavedState().getBundle(str);
            }
            callback.onCreate(bundle);
        }
        // The checks add up, so state 3 fires onCreate, onStart and onResume but not onStop or
        // onDestroy, and state 0 fires nothing.
        if (holder.getLifecycleState() >= 2) {
            this.callback.onStart();
        }
        if (holder.getLifecycleState() >= 3) {
            this.callback.onResume();
        }
        if (holder.getLifecycleState() >= 4) {
            this.callback.onStop();
        }
        if (holder.getLifecycleState() >= 5) {
            this.callback.onDestroy();
        }
    }
}
