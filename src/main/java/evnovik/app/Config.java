package evnovik.app;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The router between the SmartFox client and the app's modules: it hears the client's events, hands each to the
 * listeners and handlers added for its name, and each extension response to the handler registered for its command
 * ("module.cmd", or the command alone when the module is empty). Handlers post onto the bus through its dispatcher.
 */
public class Config implements IEventDispatcher, IEventListener {
    public final ResultDispatcher dispatcher;
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while an event is being delivered.
     */
    public final Map<String, CopyOnWriteArrayList<IEventListener>> listeners = new ConcurrentHashMap<>();
    public final Map<String, BaseHandler<?>> commands = new ConcurrentHashMap<>();

    public Config(ResultDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void addEventListener(String type, IEventListener listener) {
        // addIfAbsent keeps one listener from being called twice for the same event name.
        listeners.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>()).addIfAbsent(listener);
    }

    @Override
    public void removeEventListener(String type, IEventListener listener) {
        List<IEventListener> list = listeners.get(type);
        if (list != null) list.remove(listener);
    }

    /** Registers a handler for an event of the client. */
    public Config on(String event, BaseHandler<?> handler) {
        // Sets the dispatcher before the handler can receive anything.
        handler.dispatcher = dispatcher;
        addEventListener(event, handler);
        return this;
    }

    /** Registers a handler for the extension responses of one command. */
    public Config register(String module, String cmd, BaseHandler<?> handler) {
        handler.dispatcher = dispatcher;
        // A second handler registered under the same key replaces the first.
        commands.put(module.isEmpty() ? cmd : module + "." + cmd, handler);
        return this;
    }

    @Override
    public void onEvent(EventContext event) {
        // An extension response goes to its command handler first, then to any listeners of
        // "extensionResponse".
        if (event.getName().equals("extensionResponse")) {
            String cmd = (String) event.getParams().get("cmd");
            BaseHandler<?> handler = commands.get(cmd);
            // Commands with no registered handler are dropped without an error.
            if (handler != null) handler.onResponse(cmd, (ResponseMap) event.getParams().get("params"));
        }
        List<IEventListener> list = listeners.get(event.getName());
        if (list == null)
            return;
        for (IEventListener listener : list) listener.onEvent(event);
    }
}
