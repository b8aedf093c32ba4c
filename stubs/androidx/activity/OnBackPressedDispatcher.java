// Stand-in for androidx.activity.OnBackPressedDispatcher:
// the last added enabled callback takes a back press; with none enabled the activity's own back runs.
package androidx.activity;

import java.util.ArrayDeque;
import java.util.Iterator;

import evnovik.app.BackCallback;

public class OnBackPressedDispatcher {
    private final ArrayDeque<BackCallback> callbacks = new ArrayDeque<>();
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** addCallback(owner, callback); the callback is dropped when the owner is destroyed. */
    public void addCallback(Object owner, BackCallback callback) {
        // The owner is ignored. androidx skips callbacks added to an already destroyed owner.
        callbacks.add(callback);
        callback.addCancellable(() -> callbacks.remove(callback));
    }

    public void onBackPressed() {
        for (Iterator<BackCallback> it = callbacks.descendingIterator(); it.hasNext(); ) {
            BackCallback callback = it.next();
            if (callback.getEnabled()) {
                callback.handleBackPress();
                return;
            }
        }
        fallback.run();
    }

    /** Called when the owner is destroyed. */
    public void clear() {
        for (BackCallback callback : callbacks.toArray(new BackCallback[0])) callback.cancelAll();
        callbacks.clear();
    }
}
