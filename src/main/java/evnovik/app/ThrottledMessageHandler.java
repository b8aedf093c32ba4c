/*
 * Queues messages from any thread and dispatches them on the handler's looper in time-boxed
 * batches. enqueue adds to the queue and posts a handler message when none is scheduled.
 * handleMessage drains the queue until it is empty or batchTimeMillis has passed, then posts
 * itself again so other work on the looper can run before the rest is dispatched. The scheduled
 * flag, guarded by the object lock, keeps only one handler message pending at a time.
 */
package evnovik.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public class ThrottledMessageHandler extends Handler implements MessageSink {

    public final EventDispatcher dispatcher;
    public final int batchTimeMillis;
    public final BlockingNodeQueue queue;
    /**
     * True while a handler message is posted or a batch is draining; read and written only under
     * the object lock.
     */
    public boolean scheduled;

    public ThrottledMessageHandler(EventDispatcher dispatcher, Looper looper, int batchTimeMillis){
        super(looper);
        this.dispatcher = dispatcher;
        this.batchTimeMillis = batchTimeMillis;
        queue = new BlockingNodeQueue();
    }

    @Override
    public void enqueue(CacheKey cacheKey, Object message) {
        QueuedMessage queuedMessage = QueuedMessage.create(cacheKey, message);
        synchronized (this) {
            queue.enqueue(queuedMessage);
            if(!scheduled){
                scheduled = true;
                if(!sendMessage(obtainMessage()))
                    throw new DispatchException("Could not send handler message");
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Stays scheduled only when another batch was posted
        boolean rescheduled = false;
        boolean finished = false;
        try {
            long start = SystemClock.uptimeMillis();
            do {
                QueuedMessage message = queue.poll();
                // The second poll, under the lock, closes the race with enqueue, which adds and
                // checks scheduled under the same lock: either the message is seen here, or
                // enqueue sees scheduled false and posts again.
                if(message == null){
                    synchronized (this) {
                        message = queue.poll();
                        if(message == null){
                            scheduled = false;
                            finished = true;
                            return;
                        }
                    }
                }
                dispatcher.dispatch(message);
            } while (SystemClock.uptimeMillis() - start < this.batchTimeMillis);
            if(!sendMessage(obtainMessage()))
                throw new DispatchException("Could not send handler message");
            rescheduled = true;
        } finally {
            synchronized (this) {
                // If dispatch throws, rescheduled stays false and scheduled is cleared, so the
                // next enqueue posts again.
                if(!finished)
                    scheduled = rescheduled;
            }
        }
    }
}
