/*
 * Unchecked exception built from either a message or a wrapped cause.
 */
package evnovik.app;

public class AppException extends RuntimeException {
    public AppException(String msg) {
        super(msg);
    }

    public AppException(Throwable t) {
        super(t);
    }
}
