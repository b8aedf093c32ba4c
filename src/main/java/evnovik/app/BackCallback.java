/*
 * Base for back-gesture handlers. Subclasses implement handleBackPress and may override the start,
 * progress and cancel hooks, which do nothing beyond null checks. It keeps an enabled flag that
 * notifies one optional listener on each set, and a list of cancel handles that cancelAll cancels
 * together.
 */
package evnovik.app;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class BackCallback {
    public boolean enabled;
    /**
     * Copy-on-write, so the list may change while cancelAll loops; the loop walks a snapshot and
     * never throws ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<CancelHandle> cancellables;
    public Callback enabledChangedListener;


    public abstract void handleBackPress();

    public void onBackStarted(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
    }


    public void onBackProgressed(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
    }


    public void onBackCancelled() {
    }


    public final void addCancellable(CancelHandle cancellable) {
        Intrinsics.checkNotNullParameter(cancellable, "cancellable");
        this.cancellables.add(cancellable);
    }

    public final void removeCancellable(CancelHandle cancellable) {
        Intrinsics.checkNotNullParameter(cancellable, "cancellable");
        this.cancellables.remove(cancellable);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }


    public final void setEnabled(boolean value) {
        // The value is stored before the listener runs, so a listener that reads getEnabled sees
        // it; the listener fires even when the value is unchanged.
        this.enabled = value;
        Callback listener = this.enabledChangedListener;
        if (listener != null) {
            listener.invoke();
        }
    }


    public final void cancelAll() {
        for (CancelHandle cancellable : this.cancellables) {
            cancellable.cancel();
        }
    }


    public final Callback getEnabledChangedListener() {
        return this.enabledChangedListener;
    }


    public final void setEnabledChangedListener(Callback listener) {
        this.enabledChangedListener = listener;
    }

    public BackCallback(boolean z) {
        this.enabled = z;
        this.cancellables = new CopyOnWriteArrayList<>();
    }
}
