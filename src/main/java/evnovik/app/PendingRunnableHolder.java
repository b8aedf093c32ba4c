/*
 * Ties a Runnable to a ViewGroup through a view tag. runPending runs the action only while this
 * holder is still the one stored on parent, so a holder replaced by a later setPending does
 * nothing. parent must be set before runPending, since getPending reads its tag.
 */
package evnovik.app;

import android.view.ViewGroup;

public class PendingRunnableHolder {

    public Runnable pendingAction;

    public ViewGroup parent;

    public static PendingRunnableHolder getPending(ViewGroup parent) {
        return (PendingRunnableHolder) parent.getTag(TagIds.pendingHolder);
    }

    public static void setPending(ViewGroup parent, PendingRunnableHolder pending) {
        parent.setTag(TagIds.pendingHolder, pending);
    }

    public void runPending() {
        if (getPending(parent) == this && pendingAction != null)
            pendingAction.run();
    }
}
