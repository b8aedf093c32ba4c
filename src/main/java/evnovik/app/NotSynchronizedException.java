/*
 * Checked exception whose default message is "Not yet synchronized"; the second constructor takes
 * a custom message instead.
 */
package evnovik.app;

public class NotSynchronizedException extends Exception {
    public NotSynchronizedException() {
        super("Not yet synchronized");
    }

    public NotSynchronizedException(String message) {
        super(message);
    }
}
