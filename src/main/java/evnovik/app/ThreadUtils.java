/*
 * Provides thread helpers: a named, serial background executor and a handler on the main looper.
 */
package evnovik.app;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread and handler helpers
 *
 */
public class ThreadUtils {

    /**
     * Creates a new executor
     *
     * @param name the thread name
     * @return a new executor
     */
    public static ThreadPoolExecutor newNamedExecutor(final String name) {
        final ThreadFactory threadFactory = runnable -> {
            final Thread t = new Thread(runnable, name);
            t.setPriority(Thread.MAX_PRIORITY);
            return t;
        };
        // Zero core threads and a maximum of one, with an unbounded queue, run tasks one at a time
        // in order. An idle thread ends after 15 seconds, and allowCoreThreadTimeOut lets core
        // threads time out as well.
        final ThreadPoolExecutor executor =
                new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS,
                        new LinkedBlockingDeque<Runnable>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }


    /**
     * Returns a main handler
     *
     * @return a main handler
     */
    public static Handler mainHandler() {
        // From API 28 the handler is asynchronous, so its messages are not held back by
        // synchronization barriers; older versions get a plain main-looper handler.
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlers.createAsync(Looper.getMainLooper());
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }


    public static class AsyncHandlers {

        public static Handler createAsync(final Looper callbackLooper) {
            // Handler.createAsync exists only from API 28, so this is reached only behind the SDK
            // check.
            return Handler.createAsync(callbackLooper);
        }
    }
}
