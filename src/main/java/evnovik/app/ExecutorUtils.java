/*
 * Builds executors and helpers that run work off the calling thread and hand results back through
 * an Android Handler. createThreadPool gives a pool that runs tasks one at a time on a named
 * thread with a set Android priority, starting the thread on demand and letting it end when idle.
 * executeWithCallback runs a Callable on any executor and posts its result to the handler from
 * vk.a(). submitWithTimeout blocks for a result with a deadline.
 */
package evnovik.app;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Utilities related to {@link Executor}s.
 */
public class ExecutorUtils {
    public static ThreadPoolExecutor createThreadPool(String name, int priority, int timeout) {
        NamedThreadFactory factory = new NamedThreadFactory(name, priority);
        // Core size 0, a maximum of 1 and an unbounded queue allow at most one worker, so tasks
        // run in submission order and are never rejected for capacity; timeout must be above 0,
        // because allowCoreThreadTimeOut(true) rejects a zero keep-alive.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, timeout, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), factory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static Executor createHandlerExecutor(Handler handler) {
        return new HandlerExecutor(handler);
    }

    public static <T> void executeWithCallback(Executor executor, Callable<T> task, ValueConsumer<T> callback) {
        // The handler is obtained on the calling thread, before the task is queued.
        Handler handler = vk.a();
        executor.execute(new CallbackTask<>(handler, task, callback));
    }

    public static <T> T submitWithTimeout(ExecutorService executor, Callable<T> task, int timeout) throws InterruptedException {
        Future<T> future = executor.submit(task);
        try {
            // A timeout surfaces as InterruptedException("timeout") without cancelling the future,
            // so the task may keep running; a task failure is rethrown wrapped in
            // RuntimeException.
            return future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        }
    }

    public static class HandlerExecutor implements Executor {
        public final Handler handler;

        public HandlerExecutor(Handler handler) {
            this.handler = du1.g(handler);
        }

        @Override
        public void execute(Runnable command) {
            // Handler.post returns false when its looper is quitting, so such tasks are rejected
            // rather than dropped without notice.
            if (!handler.post(du1.g(command))) {
                throw new RejectedExecutionException(handler + " is shutting down");
            }
        }
    }

    public static class CallbackTask<T> implements Runnable {
        public Callable<T> task;
        public ValueConsumer<T> callback;
        public Handler handler;

        public CallbackTask(Handler handler, Callable<T> task, ValueConsumer<T> callback) {
            this.task = task;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            T obj = null;
            try {
                obj = task.call();
            } catch (Exception ignored) {
            }
            ValueConsumer<T> cb = callback;
            T value = obj;
            // The callback runs on the handler's thread, not on the executor's.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    cb.accept(value);
                }
            });
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public String threadName;
        public int priority;

        public NamedThreadFactory(String threadName, int priority) {
            this.threadName = threadName;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Every thread from this factory gets the same name and priority.
            return new PriorityThread(r, threadName, priority);
        }

        public static class PriorityThread extends Thread {
            public final int priority;

            public PriorityThread(Runnable r, String name, int priority) {
                super(r, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // setThreadPriority(int) applies to the calling thread, so it is set here, on the
                // new thread itself, before the task runs.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        }
    }
}
