package evnovik.app;

import java.util.List;

/**
 * The buddy requests (sent and received) and the count of unread messages, and answering requests.
 */
public interface BuddyService {
    /**
     * Sent and received requests alike; only unanswered received ones count as pending.
     */
    List<Buddy> getRequests();

    /** The requests other users sent the user and he has not answered. */
    int getPendingRequestCount();

    int getMessageCount();

    void acceptRequest(String id);

    void rejectRequest(String id);
}
