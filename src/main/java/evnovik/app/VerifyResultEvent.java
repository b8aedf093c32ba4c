package evnovik.app;

/** The server's answer to the verification code (20.22): result 0 when it was right, 1 when it was wrong. */
public class VerifyResultEvent {
    public final int result;

    public VerifyResultEvent(ResponseMap response) {
        result = response.getInt("result");
    }

    public boolean isSuccessful() {
        // Any result other than 0 counts as failure, not only 1.
        return result == 0;
    }
}
