/*
 * Wraps another executor so that each submitted task runs inside a guard that logs its exceptions
 * and swallows them.
 */
package evnovik.app;

import java.util.concurrent.Executor;

public class ExceptionSafeExecutor implements Executor {

    public final Executor delegate;

    public ExceptionSafeExecutor(Executor delegate) {

        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable runnable) {
        // Every runnable is wrapped before it reaches the delegate.
        delegate.execute(new ExceptionSafeRunnable(runnable));
    }

    public static class ExceptionSafeRunnable implements Runnable {
        public final Runnable delegate;

        public ExceptionSafeRunnable(Runnable delegate) {
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Exception exception) {
                Logger.log("Executor", "Background execution failure.", exception);
            }
        }
    }
}
