// Stand-in for the SmartFox client's IEventListener: receives the events that the
// client (Account2) raises, by event name.
package evnovik.app;

public interface IEventListener {
    void onEvent(EventContext event);
}
