/*
 * Runs a queue of request handlers one at a time, starting each only after the previous one
 * reports through its own listener. start, run, or onDone (when this chain is itself a step of
 * another chain) calls drain, which pops handlers while none is in flight and the future is
 * neither done nor cancelled. A null error from a step resumes draining. A non-null error, or an
 * exception thrown during dispatch, goes to fail, which reports it to the callback if setComplete
 * succeeds. An emptied queue with nothing in flight ends through fail with a null error.
 */
package evnovik.app;

import java.util.LinkedList;

/**
 * A {@link ValueFuture} that runs queued {@link RequestHandler}s one after another.
 */
public class ChainedFuture extends ValueFuture
        implements RequestHandler, Runnable, CancellableTask {

    public LinkedList<RequestHandler> pending = new LinkedList<>();
    public boolean started;
    /**
     * True from the moment a handler is dispatched until its listener is called; drain will not
     * pop another handler while it is set.
     */
    public boolean dispatching;
    /**
     * Set only during a synchronous onDone call, so a listener called inside that call does not
     * re-enter drain; the outer loop then picks up the next handler instead.
     */
    public boolean draining;
    public Runnable onCancel;
    public ErrorListener callback;

    public ChainedFuture(ErrorListener callback) {
        this(callback, null);
    }

    public ChainedFuture(ErrorListener callback, Runnable onCancel) {
        this.onCancel = onCancel;
        this.callback = callback;
    }

    /**
     * Lets this chain run as a step of another chain: the outer listener becomes this chain's
     * callback, so the outer chain continues when this one completes.
     */
    @Override
    public void onDone(
            ChainedFuture callback, ErrorListener c) {
        setCallback(c);
        start();
    }

    @Override
    public boolean cancel() {
        if (!super.cancel()) {
            return false;
        }
        // The cancel hook runs only when the superclass actually cancelled.
        if (onCancel != null) {
            onCancel.run();
        }
        return true;
    }

    public ChainedFuture addCallback(RequestHandler then) {

        pending.add(attach(then));
        return this;
    }

    public final RequestHandler attach(RequestHandler then) {
        // Handlers that know their parent are given this chain before being queued.
        if (then instanceof ParentAwareHandler) {
            ((ParentAwareHandler) then).setParent(this);
        }

        return then;
    }

    public final void drain() {
        if (draining) {
            return;
        }

        while (pending.size() > 0 && !dispatching && !isDone() && !isCancelled()) {
            RequestHandler next = pending.remove();
            try {
                draining = true;
                dispatching = true;

                next.onDone(
                        this,
                        createCallback());
            } catch (Exception e) {
                // A step that throws ends the chain through fail with that exception.
                fail(e);
            } finally {
                draining = false;
            }
        }

        // Queue drained with no step in flight: complete without an error.
        if (!dispatching && !isDone() && !isCancelled()) {
            fail(null);
        }
    }

    @Override
    public void run() {
        start();
    }

    public void fail(Exception exception) {
        if (setComplete() && callback != null) {
            callback.onError(exception);
        }
    }

    public void setCallback(ErrorListener callback) {
        this.callback = callback;
    }

    public ChainedFuture start() {
        // A chain can be started only once; a second call throws.
        if (started) {
            throw new IllegalStateException("already started");
        }
        started = true;

        drain();

        return this;
    }

    /**
     * Each dispatched step gets its own listener, whose called flag turns a second report into a
     * no-op, so one step cannot advance the queue twice.
     */
    public final ErrorListener createCallback() {
        return new ErrorListener() {
            boolean called;

            @Override
            public void onError(Exception exception) {
                if (called) {
                    return;
                }
                called = true;
                dispatching = false;
                if (exception == null) {
                    drain();
                } else {
                    fail(exception);
                }
            }
        };
    }
}
