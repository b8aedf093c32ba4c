package evnovik.app;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the types of the game server's messages to the handlers that show them. getHandler returns null
 * for a code that is not registered.
 */
public class MessageHandlerRegistry {
    public final Map<Integer, DeviceListener> handlers = new HashMap<>();

    public MessageHandlerRegistry(ServiceRegistry fragmentManager) {
        handlers.put(1, new NoOpListener());
        handlers.put(6, new SimpleMessageHandler());
        handlers.put(3, new RoomMessageHandler2(fragmentManager));
        handlers.put(2, new UserMessageHandler(fragmentManager));
        handlers.put(7, new GameMessageHandler(fragmentManager));
        handlers.put(8, new ChatMessageHandler(fragmentManager));
        handlers.put(4, new PlayerMessageHandler(fragmentManager));
        handlers.put(9, new PageTabsAdapter(fragmentManager));
        handlers.put(5, new ViewPagerAdapter(fragmentManager));
        handlers.put(10, new TitledPageAdapter(fragmentManager));
    }

    public DeviceListener getHandler(int type) {
        return handlers.get(type);
    }
}
