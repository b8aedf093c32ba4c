package evnovik.app;

import java.util.List;

/**
 * The user's buddy list: the buddies with their presence and chats, asking users to become buddies,
 * removing and blocking them, and the invitations to rooms they send.
 */
public interface BuddyApi {
    BuddyStore getMessageManager();

    List<Buddy> getBuddies();

    List<Buddy> getAllBuddies();

    String getBuddyStatusText(String buddy);

    Buddy getBuddy(String name);

    boolean hasBuddy(String name);

    int countOffline();

    void requestBuddyInfo(Buddy buddy);

    /**
     * Asks the user with this nickname to become a buddy.
     */
    void sendRequest(String nickname);

    /**
     * Blocking and unblocking go by user name.
     */
    void blockBuddy(String user);

    void setInvisible(boolean status);

    boolean isInvisibleEnabled();

    void unblockBuddy(String user);

    void removeBuddy(Buddy buddy);

    List<Buddy> getOnlineBuddies();

    void acceptInvite(Object v);

    void declineInvite(Object v);
}
