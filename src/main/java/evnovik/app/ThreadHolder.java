/*
 * Event loop that reports, as its thread, the thread given at construction.
 */
package evnovik.app;

public final class ThreadHolder extends ThreadEventLoop {
    public final Thread thread;

    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return this.thread;
    }
}
