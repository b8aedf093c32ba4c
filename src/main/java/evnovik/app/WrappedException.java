package evnovik.app;

public class WrappedException extends Exception {
    /**
     * Creates an exception with the given message and cause.
     *
     * @param extraInfo the message
     * @param originalException the cause
     */
    public WrappedException(String extraInfo, Exception originalException) {
        super(extraInfo, originalException);
    }
}
