// Stand-in for the SmartFox client's IEventListener: receives the events that the
// client (SmartFox) raises, by event name.
package evnovik.app;

public interface IEventListener {
    void onEvent(EventContext event);
}
