/*
 * Sends runnables to a WorkerScheduler built from the pool sizes, keep-alive time and name given
 * to the constructor.
 */
package evnovik.app;

public class BoundedDispatcher extends ExecutorDispatcher {
    public final int corePoolSize;
    public final int maxPoolSize;
    public final long keepAliveTime;
    public final String schedulerName;
    public WorkerScheduler dispatcher;

    public BoundedDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveTime = idleWorkerKeepAliveNs;
        this.schedulerName = schedulerName;
        // The scheduler is built once, from the fields assigned just above, so those assignments
        // must come first.
        this.dispatcher = createDispatcher();
    }

    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        // The execution context is ignored, and every block goes to the same scheduler.
        WorkerScheduler.dispatchDefault(dispatcher, block, null, false, 6, null);
    }

    public final WorkerScheduler createDispatcher() {
        return new WorkerScheduler(corePoolSize, maxPoolSize, keepAliveTime, schedulerName);
    }

    public final void enqueue(Runnable runnable, TaskContext taskContext, boolean z) {
        dispatcher.dispatch(runnable, taskContext, z);
    }
}
