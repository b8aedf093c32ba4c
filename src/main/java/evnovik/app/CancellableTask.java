/*
 * Task contract: request cancellation and ask whether cancelled or done.
 */
package evnovik.app;

public interface CancellableTask {
    boolean cancel();

    boolean isCancelled();

    boolean isDone();
}
