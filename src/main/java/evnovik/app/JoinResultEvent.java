package evnovik.app;

/**
 * The server's answer to a verification-code request (20.21): result 0 when the code was sent, else the error
 * (1 invalid number, or not connected to the Telegram bot; 2 too many requests, try again after timeout seconds;
 * 3 verification service error; 4 number blocked).
 */
public class JoinResultEvent {
    public final int errorCode;
    public final int timeout;

    public JoinResultEvent(ResponseMap response) {
        errorCode = response.getInt("result");
        // timeout is 0 when the answer has none, as it does for every result but 2.
        timeout = response.containsKey("timeout") ? response.getInt("timeout") : 0;
    }

    public boolean isSuccessful() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getTimeout() {
        return timeout;
    }
}
