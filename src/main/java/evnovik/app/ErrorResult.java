package evnovik.app;

/**
 * A buddy request was refused, with its code: 1 no such user, 2 already a buddy, 3 the list is full, 4 other.
 */
public class ErrorResult {
    public final int code;

    /**
     * The code is kept as given; values outside 1 to 4 are not checked.
     */
    public ErrorResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
