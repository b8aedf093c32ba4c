package evnovik.app;

import java.util.List;

/**
 * The open buddy requests came with the login.
 */
public class BuddyRequestsLoadedEvent {
    /**
     * The list the handler built, not BuddyList.requests, which holds a copy.
     */
    public final List<Buddy> requests;

    public BuddyRequestsLoadedEvent(List<Buddy> requests) {
        this.requests = requests;
    }

    public List<Buddy> getRequests() {
        return requests;
    }
}
