package evnovik.app;

/** The server's answer to the sign-up nickname (20.23): result 0 when taken, else 1 invalid, 2 already in use. */
public class SetNicknameEvent {
    public final int error;

    public SetNicknameEvent(ResponseMap response) {
        error = response.getInt("result");
    }

    /**
     * Only result 0 succeeds; getError returns the raw code otherwise.
     */
    public boolean isSuccessful() {
        return error == 0;
    }

    public int getError() {
        return error;
    }
}
