/*
 * Runs tasks on an underlying dispatcher while capping how many run at once. dispatch queues each
 * block and, when a slot is free, starts a Worker on the underlying dispatcher. Each Worker drains
 * the shared queue and gives up its slot only once the queue is empty. Slots are taken and
 * released under the lock, so a task queued while the last worker is leaving still gets run.
 */
package evnovik.app;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends BaseDispatcher implements DelaySupport {
    // Dispatcher that runs tasks on [dispatcher], but limits
    // the maximum number of concurrently executing tasks

    public final BaseDispatcher dispatcher;
    public final int parallelism;
    public final TaskQueue<Runnable> taskQueue;
    public final Object lock;

    private volatile int runningWorkers$volatile;

    /**
     * Field updater over the volatile count, so it can be read and changed atomically without a
     * separate atomic object.
     */
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");

    public final DelaySupport delegate;

    public LimitedDispatcher(BaseDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;

        DelaySupport delegate = null;
        if (dispatcher instanceof DelaySupport) {
            delegate = (DelaySupport) dispatcher;
        }
        this.delegate = (delegate != null ? delegate : DispatcherDefaults.getDefaultDelay());

        taskQueue = new TaskQueue<>(false);
        lock = new Object();
    }

    public static final BaseDispatcher getDispatcher(LimitedDispatcher dispatcher) {
        return dispatcher.dispatcher;
    }

    public static final Runnable pollTask(LimitedDispatcher dispatcher) {
        return dispatcher.takeNextTask();
    }

    public static final AtomicIntegerFieldUpdater getRunningWorkersUpdater() {
        return runningWorkersUpdater;
    }

    @Override
    public void dispatch(DispatchContext context, Runnable block) {
        taskQueue.addLast(block);
        // Cheap check without the lock; tryAcquireWorker checks again under the lock because
        // another thread may take the last slot in between.
        if (getRunningWorkersUpdater().get(this) >= parallelism) return;
        if (!tryAcquireWorker()) return;
        Runnable task = takeNextTask();
        // Null means another worker already took the queued task, and takeNextTask has then
        // released the slot acquired just above.
        if (task == null) return;
        Worker worker = new Worker(task);
        dispatcher.dispatch(this, worker);
    }

    public final class Worker implements Runnable {

        public Runnable task;

        public Worker(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            int fairnessCounter = 0;
            while (true) {
                try {
                    task.run();
                } catch (Throwable t) {
                    ErrorReporter.handleException(LogTags.EMPTY, t);
                }

                Runnable newTask = pollTask(LimitedDispatcher.this);
                if (newTask == null) return;
                task = newTask;

                // After 16 tasks in a row, if the underlying dispatcher asks for a dispatch, the
                // worker resubmits itself and returns, freeing its thread while keeping its slot.
                if (++fairnessCounter >= 16 && getDispatcher(LimitedDispatcher.this).isDispatchNeeded(LimitedDispatcher.this)) {
                    getDispatcher(LimitedDispatcher.this).dispatch(LimitedDispatcher.this, this);
                    return;
                }
            }
        }
    }

    public final Runnable takeNextTask() {
        while (true) {
            Runnable task = taskQueue.removeFirstOrNull();
            if (task != null) return task;

            synchronized (lock) {
                // Release the slot, then recheck the queue under the lock; if a task arrived after
                // the failed poll, reclaim the slot and loop so that task is not left without a
                // worker.
                getRunningWorkersUpdater().decrementAndGet(this);
                if (taskQueue.getSize() == 0) return null;
                getRunningWorkersUpdater().incrementAndGet(this);
            }
        }
    }

    public final boolean tryAcquireWorker() {
        synchronized (lock) {
            if (getRunningWorkersUpdater().get(this) >= parallelism) return false;
            getRunningWorkersUpdater().incrementAndGet(this);
            return true;
        }
    }
}
