/*
 * Runs subclass work under a thread name formatted once at construction, restoring the previous
 * name afterwards.
 */
package evnovik.app;

public abstract class NamedRunnable implements Runnable {
  public final String threadName;

  public NamedRunnable(String format, Object... args) {
    this.threadName = StringFormatter.format(format, args);
  }

  @Override public final void run() {
    String oldName = Thread.currentThread().getName();
    Thread.currentThread().setName(threadName);
    try {
      execute();
    } finally {
      Thread.currentThread().setName(oldName);
    }
  }

  public abstract void execute();
}
