package evnovik.app;

import java.util.List;

import org.slf4j.Logger;

/**
 * Shared client state as the server-message handlers see it: the user and room managers, the
 * joined rooms, the session token, the logged-in user, the last joined room, the joining flag, the
 * logger, and the event send path.
 */
public interface ClientContext {
    IUserManager getStore();

    List<GroupManager> getPendingItems();

    UserProfile getUser();

    boolean isConnected();

    void setRoom(GroupManager Id);

    String getSessionToken();

    void setSessionToken(String str);

    GroupManager getRoom();

    Logger getLogger();

    RegistryContract getTimer();

    void setPaused(boolean z);

    void setUser(UserProfile transport);

    /** Forgets the user, the rooms and the zone after a logout. */
    void reset();

    void send(EventContext eventContext);
}
