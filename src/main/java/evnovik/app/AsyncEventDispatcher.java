/*
 * Delivers posted events to the owning hub on a background executor, one at a time, through a
 * single task that drains a blocking queue. The scheduled flag is read and written under the
 * instance lock, so at most one draining task is submitted. The task clears the flag when it finds
 * the queue empty or exits abruptly.
 */
package evnovik.app;

import java.util.logging.Level;

public final class AsyncEventDispatcher implements Runnable, EventPoster {
    public final EventHub owner;
    public final BlockingNodeQueue queue = new BlockingNodeQueue();
    public volatile boolean scheduled;

    public AsyncEventDispatcher(EventHub owner2) {
        this.owner = owner2;
    }

    @Override
    public void enqueue(Subscription tag, Object value) {
        PendingEvent change = PendingEvent.obtain(tag, value);
        // Enqueueing and the schedule check share the lock used by run's final empty check. An
        // event added just as the loop stops is therefore either dequeued by that loop or causes a
        // fresh submission.
        synchronized (this) {
            this.queue.enqueue(change);
            if (!this.scheduled) {
                this.scheduled = true;
                this.owner.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        boolean stopped = false;
        try {
            while (true) {
                // Wait up to one second, then re-check under the lock before stopping.
                PendingEvent poll = this.queue.poll(1000);
                if (poll == null) {
                    synchronized (this) {
                        poll = this.queue.dequeue();
                        if (poll == null) {
                            this.scheduled = false;
                            stopped = true;
                            return;
                        }
                    }
                }
                this.owner.invokeSubscriber(poll);
            }
        } catch (InterruptedException ex) {
            this.owner.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", ex);
            return;
        } finally {
            // Cleared on an abrupt exit so the next enqueue can reschedule.
            if (!stopped) {
                synchronized (this) {
                    this.scheduled = false;
                }
            }
        }
    }
}
