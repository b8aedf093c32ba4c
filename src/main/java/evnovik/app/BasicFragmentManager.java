package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The mafia screen's parts by type: the first registered that is of the class asked for, or null.
 */
public class BasicFragmentManager implements ServiceRegistry {
    public final List<Object> services = new ArrayList<>();

    @Override
    public <T> T getService(Class<T> cls) {
        // Goes in the order parts were registered, so the first match wins when two parts fit the
        // class asked for; subclasses match too.
        for (Object service : services) if (cls.isInstance(service)) return cls.cast(service);
        return null;
    }

    @Override
    public void register(Object service) {
        services.add(service);
    }
}
