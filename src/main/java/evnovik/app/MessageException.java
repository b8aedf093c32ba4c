package evnovik.app;

public final class MessageException extends BaseException {
    public MessageException(String message) {
        super(message);
    }
}
