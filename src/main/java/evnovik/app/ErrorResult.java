package evnovik.app;

/**
 * A request to the server failed, with its error code.
 */
public class ErrorResult {
    public final int code;

    public ErrorResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
