// Stand-in for the SmartFox client's IEventDispatcher (shrunk name go0): listeners by event name.
package evnovik.app;

public interface go0 {
    void addEventListener(String type, IEventListener listener);

    void removeEventListener(String type, IEventListener listener);
}
