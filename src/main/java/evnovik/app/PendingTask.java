/*
 * Mutable holder for one Runnable, null until a caller assigns it.
 */
package evnovik.app;

public final class PendingTask {
    public Runnable task;
}
