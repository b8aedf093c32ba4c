/*
 * Turns the client's connection events into typed events for dispatch: lost, resumed and retry.
 * Any other event name dispatches null.
 */
package evnovik.app;

public class ConnectionEventHandler extends BaseHandler<ClientCore> {
    public ConnectionEventHandler(ClientCore client) {
        super(client);
    }

    @Override
    public void onEvent(EventContext eventContext) {
        Object event;
        switch (eventContext.getName()) {
            case "connectionLost":
                // The lost event's flag is true only when the text of the "reason" parameter is
                // exactly "idle".
                event = new ConnectionLostEvent(eventContext.getParams().get("reason").toString().equals("idle"));
                break;
            case "connectionResume":
                // The connection monitor learns of the resume before the resume event goes out.
                ConnectionMonitor.onResumed();
                event = new ConnectionResumeEvent();
                break;
            case "connectionRetry":
                event = new ConnectionRetryEvent();
                break;
            default:
                event = null;
                break;
        }
        dispatch(event);
    }
}
