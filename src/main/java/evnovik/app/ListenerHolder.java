package evnovik.app;

/**
 * A buddy's chat at a glance: its last message and how many of his messages are not seen yet.
 */
public class ListenerHolder {
    public BuddyMessage lastMessage;
    public int unreadCount = 0;

    public BuddyMessage getLastMessage() {
        return this.lastMessage;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public void setLastMessage(BuddyMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
