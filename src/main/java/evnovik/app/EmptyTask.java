/*
 * A Runnable whose run method returns at once and does nothing.
 */
package evnovik.app;

public class EmptyTask
implements Runnable {
    public EmptyTask() {
    }

    @Override
    public void run() {
    }
}
