package evnovik.app;

/** A buddy's chat at a glance: its last message and how many messages are unread. */
public class MessageMetaData {
    public BuddyMessage lastMessage;
    public int unreadCount;

    public BuddyMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(BuddyMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
