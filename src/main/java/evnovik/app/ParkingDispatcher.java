/*
 * Event loop base that wakes its owner thread via LockSupport.unpark and hands delayed tasks to
 * DefaultDelayExecutor.
 */
package evnovik.app;

import java.util.concurrent.locks.LockSupport;

public abstract class ParkingDispatcher extends BaseEventLoop {

    public abstract Thread getThread();

    public void scheduleDelayed(long time, TaskEventLoop.ScheduledTask delayedTask) {
        DefaultDelayExecutor.INSTANCE.schedule(time, delayedTask);
    }

    public final void unparkThread() {
        Thread thread = getThread();
        // A thread running this code is not parked, so unpark is skipped for it.
        if (Thread.currentThread() != thread) {
            ThreadHooks.beforeUnpark();
            LockSupport.unpark(thread);
        }
    }
}
