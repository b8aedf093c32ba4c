package evnovik.app;

import java.util.List;

/**
 * The buddy list as its screens use it: the buddies, one by name, removing one, the count of buddy
 * requests waiting for an answer, and their chats.
 */
public interface BuddyDirectory {
    List<Buddy> getBuddies();

    Buddy getBuddy(String name);

    void removeBuddy(Buddy buddy);

    int getPendingRequestCount();

    MessageManager getMessageManager();

    MessageSender getMessageSender();
}
