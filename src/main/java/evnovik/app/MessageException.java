/*
 * A BaseException subtype built only from a message string.
 */
package evnovik.app;

public class MessageException extends BaseException {
    public MessageException(String message) {
        super(message);
    }
}
