/*
 * Event that carries a Buddy, a list of BuddyMessage items and a complete flag. The getters return
 * the public fields themselves, so callers share the same list reference.
 */
package evnovik.app;

import java.util.List;

public class MessagesLoadedEvent {
    public Buddy header;
    public List<BuddyMessage> items;
    public boolean complete;

    public MessagesLoadedEvent(Buddy header, List<BuddyMessage> items, boolean complete) {
        this.header = header;
        this.items = items;
        this.complete = complete;
    }

    public Buddy getBuddy() {
        return this.header;
    }

    public List<BuddyMessage> getMessages() {
        return this.items;
    }

    public boolean isComplete() {
        return this.complete;
    }
}
