// Stand-in for the SmartFox client's IEventDispatcher: listeners by event name.
package evnovik.app;

public interface IEventDispatcher {
    void addEventListener(String type, IEventListener listener);

    void removeEventListener(String type, IEventListener listener);
}
