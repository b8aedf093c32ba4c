// Stand-in for the SmartFox client's IEventDispatcher (shrunk name go0): listeners by event name.
package evnovik.app;

public interface go0 {
    void addEventListener(String type, fq0 listener);

    void removeEventListener(String type, fq0 listener);
}
