/*
 * A one-shot future that settles once, with a value or an exception, and hands the outcome to a
 * single pending callback slot. complete and cancelInternal decide the outcome under the object
 * lock, then run the callback outside it. Completion objects act as a trampoline, so long chains
 * run in a loop instead of nesting calls. chainTo, thenCompose, flatMap, map, onSuccess and
 * onError each register on this future and return a new one that they complete from the callback.
 * get blocks on a WaitHandle that is released when the future settles.
 */
package evnovik.app;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ChainableFuture<T> extends BasicCancellable implements ChainableFuture2<T>, DependentTask {

    public T result;
    public Exception failure;
    public WaitHandle cancelSignal;
    public CompletionCallback<T> pendingCallback;
    // when set, pending callbacks are no longer invoked
    public boolean cancelRequested;

    @Override
    public boolean cancel(boolean z) {
        return cancel();
    }

    public interface CompletionCallback<T> {
        void onComplete(Exception exc, T t, Completion completion);
    }

    public static class Completion {
        public Exception exception;
        public Object value;
        public CompletionCallback next;

        /**
         * A callback that carries this Completion on may queue the next step in next. The loop
         * then runs that step, so chained deliveries stay at a flat stack depth. Fields are
         * cleared before each call, so the loop ends once no callback queues more.
         */
        public void runCallbacks() {
            while (this.next != null) {
                CompletionCallback callback = this.next;
                Exception error = this.exception;
                Object obj = this.value;
                this.next = null;
                this.exception = null;
                this.value = null;
                callback.onComplete(error, obj, this);
            }
        }
    }

    public ChainableFuture() {
        super();
    }

    public ChainableFuture(T value) {
        this();
        setResult(value);
    }

    /**
     * With no Completion, a new one is built and run at once. With one given, the callback is only
     * queued, and the caller's running loop delivers it. A set cancelRequested drops the callback.
     */
    public final void invokeCallback(Completion completion, CompletionCallback<T> callback) {
        if (!this.cancelRequested && callback != null) {
            boolean z = completion == null;
            Completion topLevel = z ? new Completion() : completion;
            topLevel.next = callback;
            topLevel.exception = this.failure;
            topLevel.value = this.result;
            if (z) {
                topLevel.runCallbacks();
            }
        }
    }

    /**
     * Clearing the slot means each stored callback fires at most once.
     */
    public final CompletionCallback<T> takeCallback() {
        CompletionCallback<T> ret = this.pendingCallback;
        this.pendingCallback = null;
        return ret;
    }

    public void releaseCancelSignal() {
        if (this.cancelSignal != null) {
            this.cancelSignal.release();
            this.cancelSignal = null;
        }
    }

    /**
     * The lock ensures either complete later finds the callback, or this call sees the future
     * already settled and delivers it now. A later call replaces an earlier unsent callback.
     */
    public void setCallback(Completion completion, CompletionCallback<T> callback) {
        CompletionCallback<T> removeCallback;
        synchronized (this) {
            this.pendingCallback = callback;
            if (isDone() || isCancelled()) {
                removeCallback = takeCallback();
            } else {
                return;
            }
        }
        invokeCallback(completion, removeCallback);
    }

    @Override
    public boolean attach(CancellableTask cancellable2) {
        return super.attach(cancellable2);
    }

    public ChainableFuture2<T> chain(ChainableFuture2<T> other) {
        return chainTo(other, null);
    }

    /**
     * When other settles, this future takes its outcome. If this one was already settled, combined
     * gets a CancellationException; otherwise it gets a null exception. For a ChainableFuture the
     * Completion is passed on to keep delivery on the trampoline. The listener path completes
     * combined through setException, so its value stays null.
     */
    public final ChainableFuture2<T> chainTo(ChainableFuture2<T> other, Completion completion) {
        attach(other);
        ChainableFuture<T> combined = new ChainableFuture<>();
        if (other instanceof ChainableFuture) {
            ((ChainableFuture<T>) other).setCallback(completion, (exc, value, bus) -> {
                CancellationException e;
                if (complete(exc, value, bus)) {
                    e = null;
                } else {
                    e = new CancellationException();
                }
                combined.complete(e, value, bus);
            });
        } else {
            other.addListener((exc, value) -> {
                CancellationException e;
                if (complete(exc, value, null)) {
                    e = null;
                } else {
                    e = new CancellationException();
                }
                combined.setException(e);
            });
        }
        return combined;
    }

    public boolean setException(Exception e) {
        return complete(e, null, null);
    }

    public boolean setFailure(Exception exc, T t) {
        return complete(exc, t, null);
    }

    /**
     * super.completeEmpty() returns false once the base is done or cancelled. So the first outcome
     * wins, and every later call returns false without touching result or failure.
     */
    public final boolean complete(Exception e, T value, Completion completion) {
        CompletionCallback<T> removeCallback;
        synchronized (this) {
            if (!super.completeEmpty()) {
                return false;
            }
            this.result = value;
            this.failure = e;
            releaseCancelSignal();
            removeCallback = takeCallback();
        }
        // invoked outside the synchronized block so the lock is not held during the callback
        invokeCallback(completion, removeCallback);
        return true;
    }

    public boolean setResult(T value) {
        return complete(null, value, null);
    }

    @Override
    public void addListener(FutureCallback listener) {
        if (listener == null)
            setCallback(null, null);
        else {
            setCallback(null, (err,res, completion)-> listener.onError(err,res));
        }
    }


    @Override
    public boolean cancel() {
        // Passes the current cancelRequested flag, so a plain cancel still delivers the pending
        // callback unless cancelAndInterrupt ran earlier.
        return cancelInternal(this.cancelRequested);
    }

    /**
     * The base cancel must succeed first. failure becomes a CancellationException, so get then
     * throws ExecutionException. cancelRequested is set after the callback is taken, so with true
     * the callback is dropped. With false, it receives the cancellation.
     */
    public final boolean cancelInternal(boolean requestedCancel) {
        if (!super.cancel()) {
            return false;
        }


        CompletionCallback<T> removeCallback;

        synchronized (this) {
            this.failure = new CancellationException();
            releaseCancelSignal();
            removeCallback = takeCallback();
            this.cancelRequested = requestedCancel;
        }
        invokeCallback(null, removeCallback);
        return true;
    }

    public boolean cancelAndInterrupt() {
        return cancelInternal(true);
    }


    /**
     * Created on demand, and called under the lock from get, so the settle path can release it.
     */
    public WaitHandle getCancelSignal() {
        if (this.cancelSignal == null) {
            this.cancelSignal = new WaitHandle();
        }
        return this.cancelSignal;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        WaitHandle waitHandle;
        // The done check and the creation of the handle share one lock, so a waiter cannot miss a
        // release. The wait itself happens outside the lock.
        synchronized (this) {
            if (isCancelled() || isDone()) {
                return getResultOrThrow();
            }
            waitHandle = getCancelSignal();
        }
        waitHandle.acquire();
        return getResultOrThrow();
    }

    @Override
    public T get(long time, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        WaitHandle waitHandle;
        synchronized (this) {
            if (isCancelled() || isDone()) {
                return getResultOrThrow();
            }
            waitHandle = getCancelSignal();
        }
        if (waitHandle.tryAcquire(time, timeUnit)) {
            return getResultOrThrow();
        }
        throw new TimeoutException();
    }

    /**
     * A failure, including one set by cancellation, wins over any stored result.
     */
    public final T getResultOrThrow() throws ExecutionException {
        if (this.failure != null) {
            throw new ExecutionException(this.failure);
        }
        return this.result;
    }

    @Override
    public boolean completeEmpty() {
        return setResult(null);
    }

    @Override
    public ChainableFuture2<T> onError(ErrorCallback callback) {
        return thenCompose(exc-> {
            callback.onFailure(exc);
            return new ChainableFuture<>(null);
        });
    }

    public ChainableFuture2<T> thenCompose(FailureHandler<T> supplier) {
        ChainableFuture<T> combined = new ChainableFuture<>();
        combined.attach(this);
        // On success the outcome is passed through unchanged. On failure, supplier gives a
        // replacement future to chain to. If the supplier throws, combined fails with that
        // exception.
        setCallback(null, (error, value, completion) -> {
            if (error == null) {
                combined.complete(error, value, completion);
                return;
            }
            ChainableFuture2<T> toRun;
            try {
                toRun = supplier.handle(error);
            } catch (Exception ex) {
                combined.complete(ex, null, completion);
                return;
            }
            combined.chainTo(toRun, completion);
        });
        return combined;
    }

    @Override
    public <R> ChainableFuture2<R> flatMap(FutureMapper<T, R> mapper) {
        ChainableFuture<R> combined = new ChainableFuture<>();
        combined.attach(this);
        // Errors skip mapper. An exception thrown by mapper becomes combined's failure instead of
        // escaping the callback.
        setCallback(null, (error, value, completion) -> {
            if (error != null) {
                combined.complete(error, null, completion);
                return;
            }
            ChainableFuture2<R> toRun;
            try {
                toRun = mapper.map(value);
            } catch (Exception exc) {
                combined.complete(exc, null, completion);
                return;
            }
            combined.chainTo(toRun, completion);
        });
        return combined;
    }

    @Override
    public <R> ChainableFuture2<R> map(ValueMapper<T, R> mapper) {
        // An exception thrown by mapper is caught by flatMap's try block.
        return flatMap(o -> new ChainableFuture<>(mapper.map(o)));
    }

    @Override
    public ChainableFuture2<T> onSuccess(ValueConsumer<T> consumer) {
        ChainableFuture<T> combined = new ChainableFuture<>();
        combined.attach(this);
        // consumer runs only on success. If it throws, combined fails with that exception, but
        // still carries res.
        setCallback(null, (exc, res, completion) -> {
            if (exc == null) {
                try {
                    consumer.accept(res);
                } catch (Exception exc2) {
                    exc = exc2;
                }
            }
            combined.complete(exc, res, completion);
        });
        return combined;
    }
}
