/*
 * Acts only on a Session2 context: it sets the retry count to zero and resets the session's
 * connection; any other context is left untouched.
 */
package evnovik.app;

public class ActionHandler2
implements MessageHandler {
    @Override
    public void handle(ClientContext clientContext, SystemController response, MessageApi messageApi) {
        if (!(clientContext instanceof Session2)) {
            return;
        }
        clientContext.setRetryCount(0);
        ((Session2)clientContext).getConnection().reset();
    }
}
