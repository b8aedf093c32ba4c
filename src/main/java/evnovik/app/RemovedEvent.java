/*
 * Wraps one EventEntry and prints it as Removed[entry].
 */
package evnovik.app;

public final class RemovedEvent {
    public final EventEntry event;

    public RemovedEvent(EventEntry event2) {
        this.event = event2;
    }

    @Override
    public String toString() {
        return "Removed[" + this.event + "]";
    }
}
