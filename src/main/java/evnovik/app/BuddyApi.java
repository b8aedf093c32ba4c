package evnovik.app;

/**
 * The buddy list as the room's user menus use it: whether a user is a buddy, and asking a user to
 * become one.
 */
public interface BuddyApi {
    boolean isBuddy(String userName);

    void sendRequest(String nickname);
}
