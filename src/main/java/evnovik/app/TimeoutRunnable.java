/*
 * Runs when a TimedFuture's timer fires and fails that future with a TimedOutException unless its
 * delegate has already finished. It takes the delegate and clears its own reference first, so a
 * repeat run does nothing. A finished delegate is handed to the future as its result. Otherwise
 * the timer is cleared, a message is built from how late the timer fired and the delegate's text,
 * and the delegate is then cancelled with interruption.
 */
package evnovik.app;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * Fails the watched future with a timeout unless it has already finished.
 */
public final class TimeoutRunnable implements Runnable {
    /**
     * Cleared once the watched future has been taken, so it is not kept reachable.
     */
    public TimedFuture future;

    public TimeoutRunnable(TimedFuture future) {
        this.future = future;
    }

    @Override
    public final void run() {
        TimedFuture future = this.future;
        // Null after an earlier run.
        if (future == null) {
            return;
        }
        WatchedFuture callable = TimedFuture.getDelegate(future);
        // With no delegate left there is nothing to time out.
        if (callable == null) {
            return;
        }
        // Cleared before any other step, so a repeat run returns early.
        this.future = null;
        if (callable.isDone()) {
            // A delegate that finished in time supplies the future's result.
            future.setFuture(callable);
            return;
        }
        try {
            Delayed delayed = TimedFuture.getTimer(future);
            TimedFuture.setTimer(future, null);
            String message = "Timed out";
            try {
                if (delayed != null) {
                    // getDelay is negative once the scheduled time has passed, so abs gives the
                    // lateness; for example, -25 gives 25, which passes the 10 ms check and is
                    // added to the message.
                    long overDelayMillis = Math.abs(delayed.getDelay(TimeUnit.MILLISECONDS));
                    if (overDelayMillis > 10) { // Not just a bit late
                        message += " (timeout delayed by " + overDelayMillis + " ms after scheduled time)";
                    }
                }
                message += ": " + callable.toString();
            } catch (Throwable slowToString) {
                // If toString throws, the future still fails with the message built so far before
                // the error is rethrown.
                future.setException(new TimedOutException(message, null));
                throw slowToString;
            }
            future.setException(new TimedOutException(message, null));
        } finally {
            // The delegate is cancelled with interruption even when building the message threw.
            callable.cancel(true);
        }
    }
}
