/*
 * Tracks whether an operation finished or was cancelled, optionally linked through setFuture to a
 * pending task. complete and cancel exclude each other. Each flips state under the monitor and
 * then runs onComplete or onCancel, followed by onDone, outside the lock. Cancelling also cancels
 * the pending task, and isCancelled reports true if that task was cancelled. COMPLETED and
 * CANCELLED are shared instances already in those states.
 */
package evnovik.app;

public class ValueFuture implements DependentTask {
    public static final CancellableTask COMPLETED = new ValueFuture() {
        { complete(); }
    };
    public static final CancellableTask CANCELLED = new ValueFuture() {
        { cancel(); }
    };
    public boolean done;
    public boolean cancelled;
    public CancellableTask pendingFuture;

    @Override
    public boolean cancel() {
        CancellableTask taskToCancel;
        synchronized (this) {
            if (done) return false;
            // A repeated cancel reports true again but reruns no hooks.
            if (cancelled) return true;
            cancelled = true;
            taskToCancel = pendingFuture;
            pendingFuture = null;
        }
        // Cancelled outside the lock, so the pending task's own cancel never runs while this
        // monitor is held.
        if (taskToCancel != null) taskToCancel.cancel();
        onCancel();
        onDone();
        return true;
    }

    @Override
    public boolean setFuture(CancellableTask task) {
        synchronized (this) {
            if (isDone()) return false;
            pendingFuture = task;
            return true;
        }
    }

    public void onCancel() {}

    public void onDone() {}

    @Override
    public boolean isCancelled() {
        synchronized (this) {
            return cancelled || (pendingFuture != null && pendingFuture.isCancelled());
        }
    }

    @Override
    public boolean isDone() {
        return done;
    }

    public void onComplete() {}

    public boolean complete() {
        synchronized (this) {
            if (cancelled) return false;
            if (done) return false;
            done = true;
            // Completing drops the link, so isCancelled no longer consults the pending task.
            pendingFuture = null;
        }
        onComplete();
        onDone();
        return true;
    }
}
