package evnovik.app;

import java.util.List;

import org.slf4j.Logger;

/**
 * Shared client state, with the GroupManager queue, session token, transport, channel, timer and
 * bus, plus send and receive paths.
 */
public interface ClientContext {
    CardCollection2 getStore();

    List<GroupManager> getPendingItems();

    UserProfile getTransport();

    ClientChannel getChannel();

    boolean isConnected();

    void enqueue(GroupManager Id);

    Marker getConfig();

    String getSessionToken();

    void setSessionToken(String str);

    GroupManager dequeue();

    void reconnect();

    Logger getLogger();

    ClientEventBus getEventBus();

    SessionTimer getTimer();

    void setPaused(boolean z);

    void sendMessage(EventContext eventContext);

    void setTransport(UserProfile transport);

    void setRetryCount(int i);

    void receive(EventContext eventContext);

    void send(EventContext eventContext);
}
