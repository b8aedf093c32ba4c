package evnovik.app;

/**
 * Base of the app's handlers: registered on the router (Config) for an event of the SmartFox client or for the
 * extension responses of a command, a handler works for its owner and posts what it makes of them onto the bus.
 */
public abstract class BaseHandler<T> implements IEventListener {
    public final T owner;
    /**
     * The constructor does not set this, so dispatch throws NullPointerException until it is
     * assigned.
     */
    public ResultDispatcher dispatcher;

    public BaseHandler(T owner) {
        this.owner = owner;
    }

    /** An event of the client this handler is registered for. */
    @Override
    public void onEvent(EventContext event) {
    }

    /** An extension response of the command this handler is registered for. */
    public void onResponse(String cmd, ResponseMap params) {
    }

    /** Posts an event onto the bus (on the main thread). */
    public void dispatch(Object event) {
        dispatcher.dispatch(event);
    }
}
