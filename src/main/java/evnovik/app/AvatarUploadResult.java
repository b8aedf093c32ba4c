package evnovik.app;

/**
 * The server's answer to a new avatar: 0 updated, 1 to be checked first, 2 failed.
 */
public class AvatarUploadResult {
    /**
     * The code is kept as the server sent it; no value is rejected.
     */
    public final int code;

    public AvatarUploadResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
