package evnovik.app;

/**
 * Base class for a task with a single action.
 */
public abstract class AbstractTask {
    /**
     * Runs the task.
     */
    public abstract void execute();
}
