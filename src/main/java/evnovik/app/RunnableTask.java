/*
 * Timed task that wraps a Runnable together with a submit time and a TaskContext. It runs the
 * Runnable and then signals the context.
 */
package evnovik.app;

public final class RunnableTask extends TimedTask {

    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long submitTime, TaskContext taskContext) {
        super(submitTime, taskContext);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } finally {
            context.onFinished();
        }
    }

    @Override
    public String toString() {
        return "Task[" + DebugNames.className(this.runnable) + '@' + DebugNames.hexId(this.runnable) + ", " + this.submitTime + ", " + this.context + ']';
    }
}
