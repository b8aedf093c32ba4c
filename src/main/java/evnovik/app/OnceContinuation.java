/*
 * Wraps a cancellation handler so that it runs at most once, however many times or on however many
 * threads the node is invoked.
 */
package evnovik.app;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Passes the cancellation cause to its handler on the first invocation only.
 */
public final class OnceContinuation extends CancellingHandlerNode {
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            OnceContinuation.class, "_invoked$volatile");
    /**
     * Must be a volatile int because AtomicIntegerFieldUpdater only updates such fields; 0 means
     * the handler has not run.
     */
    private volatile int _invoked$volatile;
    public final CancellationHandler handler;

    public OnceContinuation(CancellationHandler handler) {
        this.handler = handler;
    }

    public static final AtomicIntegerFieldUpdater getInvokedUpdater() {
        return INVOKED_UPDATER;
    }

    @Override
    public void invoke(Throwable cause) {
        // Only the caller whose compare-and-set moves the flag from 0 to 1 runs the handler; later
        // or concurrent calls see 1 and do nothing.
        if (getInvokedUpdater().compareAndSet(this, 0, 1)) {
            handler.handle(cause);
        }
    }
}
