/*
 * Wraps a Channel and queues writes in pending so that they reach the delegate only on the
 * scheduler's thread. Writes from other threads are moved into pending and a flush is posted.
 * Writes on that thread go straight through unless pending holds data or the channel is paused.
 * flush runs on unpause, when posted, and when the delegate reports it is writable. Once pending
 * is empty, flush ends the delegate if end was deferred, then notifies the listener.
 */
package evnovik.app;

public class ThrottledChannel implements Channel {
    public Channel delegate;
    public WritableListener listener;
    public boolean endPending;
    public final BufferList pending = new BufferList();
    public int limit = Integer.MAX_VALUE;
    public boolean paused;

    public ThrottledChannel(Channel channel) {
        this.attach(channel);
    }

    @Override
    public EventScheduler getScheduler() {
        return delegate.getScheduler();
    }

    public void setPaused(boolean val) {
        paused = val;
        if (!paused) {
            flush();
        }
    }

    public boolean isBlocked() {
        // Blocked while paused or while older data waits, so new data cannot overtake queued data.
        return this.pending.hasRemaining() || paused;
    }

    @Override
    public void end() {
        // end always runs on the scheduler thread; while data is pending it only sets endPending,
        // and flush ends the delegate after draining.
        if (getScheduler().getThread() != Thread.currentThread()) {
            getScheduler().post(this::end);
        } else {
            synchronized (pending) {
                if (pending.hasRemaining()) {
                    endPending = true;
                    return;
                }
            }
            delegate.end();
        }
    }

    @Override
    public void setListener(WritableListener listener) {
        this.listener = listener;
    }

    public void onBeforeWrite(BufferList buffer) {
    }

    public int getPending() {
        return pending.remaining();
    }

    public void attach(Channel transport) {
        delegate = transport;
        // The delegate's writable callback drives flush, so pending drains as the delegate accepts
        // data.
        delegate.setListener(() -> {
            this.flush();
        });
    }

    public void setLimit(int val) {
        limit = val;
    }

    public final void flush() {
        if (!paused) {
            boolean emp;
            synchronized (pending) {
                this.delegate.write(pending);
                emp = pending.isEmpty();
            }
            if (emp && endPending) {
                delegate.end();
            }
            if (emp) {
                WritableListener current = this.listener;
                if (current != null) {
                    current.onWritable();
                }
            }
        }
    }

    @Override
    public void onEvent(EventObserver observer) {
        delegate.onEvent(observer);
    }

    @Override
    public void write(BufferList buffer) {
        if (getScheduler().getThread() != Thread.currentThread()) {
            synchronized (pending) {
                // Off-thread writes are dropped without notice once pending.remaining() reaches
                // limit.
                if (pending.remaining() >= limit) {
                    return;
                }
                onBeforeWrite(buffer);
                buffer.moveTo(pending);
            }
            getScheduler().post(this::flush);
        } else {
            onBeforeWrite(buffer);
            if (!isBlocked()) {
                this.delegate.write(buffer);
            }
            synchronized (pending) {
                // Whatever is left in buffer, all of it when blocked, is queued behind the data
                // already pending.
                buffer.moveTo(pending);
            }
        }
    }
}
