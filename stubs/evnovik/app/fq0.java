// Stand-in for the SmartFox client's IEventListener (shrunk name fq0): receives the events that the
// client (Account2) raises, by event name.
package evnovik.app;

public interface fq0 {
    void onEvent(EventContext event);
}
