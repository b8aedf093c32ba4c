/*
 * Shuts down an executor and blocks until it has terminated. An interrupt during the wait forces
 * an immediate shutdown but does not end the wait.
 */
package evnovik.app;

import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ExecutorUtils2 {
    public static void shutdownAndAwait(ExecutorService service) {
        // On API levels above 23, the shared common pool is left running.
        if (Build.VERSION.SDK_INT > 23 && service == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = service.isTerminated();
        if (!terminated) {
            service.shutdown();
            boolean interrupted = false;
            // Waits in day-long slices until termination, so a timeout simply starts another wait.
            while (!terminated) {
                try {
                    terminated = service.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // Only the first interrupt calls shutdownNow; later interrupts just continue
                    // the wait.
                    if (!interrupted) {
                        service.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                // Restores the interrupt status that the caught exception cleared.
                Thread.currentThread().interrupt();
            }
        }
    }
}
