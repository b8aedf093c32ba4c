/*
 * Event that carries one Buddy, reachable by field or getter.
 */
package evnovik.app;

public class BuddyAddedEvent {
    public Buddy holder;

    public BuddyAddedEvent(Buddy holder) {
        this.holder = holder;
    }

    public Buddy getBuddy() {
        return this.holder;
    }
}
