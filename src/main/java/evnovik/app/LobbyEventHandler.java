/*
 * Subscribes itself to a fixed set of named events on the given session and relays each one.
 * Config's onEvent handles every event first; then the optional listener is told that an event
 * arrived, with no details about it. The listener is null until setListener, and it can be
 * replaced or cleared at any time.
 */
package evnovik.app;

public class LobbyEventHandler extends Config {
    public EventCallback listener;
    public ResultDispatcher client;

    public LobbyEventHandler(SmartFox session, ResultDispatcher dispatcher) {
        super(dispatcher);

        // The same dispatcher also goes to Config through super, and is kept here as client.
        client = dispatcher;

        // Connection and login lifecycle events.
        session.addEventListener("connection", this);
        session.addEventListener("connectionLost", this);
        session.addEventListener("connectionRetry", this);
        session.addEventListener("connectionResume", this);
        session.addEventListener("login", this);
        session.addEventListener("loginError", this);
        session.addEventListener("logout", this);

        // Room lists, joins and user presence in rooms.
        session.addEventListener("roomAdd", this);
        session.addEventListener("roomRemove", this);
        session.addEventListener("roomJoin", this);
        session.addEventListener("roomJoinError", this);
        session.addEventListener("userEnterRoom", this);
        session.addEventListener("userExitRoom", this);
        session.addEventListener("userCountChange", this);

        // Chat messages and extension command responses.
        session.addEventListener("publicMessage", this);
        session.addEventListener("extensionResponse", this);

        // Room and user variable changes.
        session.addEventListener("roomVariablesUpdate", this);
        session.addEventListener("userVariablesUpdate", this);

        session.addEventListener("roomGroupSubscribe", this);
        session.addEventListener("roomGroupUnsubscribe", this);

        // Player and spectator switches and room renames.
        session.addEventListener("spectatorToPlayer", this);
        session.addEventListener("playerToSpectator", this);
        session.addEventListener("roomNameChange", this);

        // Invitations and their replies.
        session.addEventListener("invitation", this);
        session.addEventListener("invitationReply", this);

        // Buddy list setup and its later changes.
        session.addEventListener("buddyListInit", this);
        session.addEventListener("buddyAdd", this);
        session.addEventListener("buddyRemove", this);
        session.addEventListener("buddyOnlineStateChange", this);
        session.addEventListener("buddyVariablesUpdate", this);
    }

    @Override
    public void onEvent(EventContext eventContext) {
        // Calling super first lets Config finish its handling before the listener is notified.
        super.onEvent(eventContext);

        // Without a listener, events are still handled by Config.
        if (listener != null) {
            listener.onEventReceived();
        }
    }

    public void setListener(EventCallback callback) {
        this.listener = callback;
    }
}
