/*
 * Unchecked exception that carries a detail message together with its underlying cause.
 */
package evnovik.app;

public class ChainedRuntimeException extends RuntimeException {

    public ChainedRuntimeException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
