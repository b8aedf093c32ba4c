/*
 * TimeoutPolicy that passes each overridden call to a delegate that can be replaced. Callers keep
 * the same wrapper object while the policy behind it changes. Both the constructor and setDelegate
 * refuse null, so every forwarded call has a delegate to reach.
 */
package evnovik.app;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class ForwardingTimeout extends TimeoutPolicy {
    public TimeoutPolicy delegate;

    public ForwardingTimeout(TimeoutPolicy delegate) {
        if (delegate == null)
            throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }

    /**
     * Returns this so calls can be chained; the new delegate serves the next forwarded call.
     */
    public final ForwardingTimeout setDelegate(TimeoutPolicy delegate) {
        if (delegate == null)
            throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
        return this;
    }

    public final TimeoutPolicy getDelegate() {
        return this.delegate;
    }

    /**
     * @see TimeoutPolicy#clearDeadline()
     */
    @Override
    public TimeoutPolicy clearDeadline() {
        // The setter-style methods return whatever the delegate returns, not this wrapper, so
        // chained calls go on against the delegate.
        return delegate.clearDeadline();
    }

    /**
     * @see TimeoutPolicy#clearTimeout()
     */
    @Override
    public TimeoutPolicy clearTimeout() {
        return delegate.clearTimeout();
    }

    /**
     * @see TimeoutPolicy#deadlineNanoTime()
     */
    @Override
    public long deadlineNanoTime() {
        return delegate.deadlineNanoTime();
    }

    /**
     * @see TimeoutPolicy#hasDeadline()
     */
    @Override
    public boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    /**
     * @see TimeoutPolicy#throwIfReached()
     */
    @Override
    public void throwIfReached() throws InterruptedIOException {
        delegate.throwIfReached();
    }

    /**
     * @see TimeoutPolicy#deadlineNanoTime(long)
     */
    @Override
    public TimeoutPolicy deadlineNanoTime(long timeout) {
        return delegate.deadlineNanoTime(timeout);
    }

    /**
     * @see TimeoutPolicy#timeout(long, TimeUnit)
     */
    @Override
    public TimeoutPolicy timeout(long timeout, TimeUnit unit) {
        return delegate.timeout(timeout, unit);
    }
}
