/*
 * Event subtype whose constructors pass a name and optional data map straight to Event.
 */
package evnovik.app;

import java.util.Map;

public class EventMessage extends Event {

    public EventMessage(String name) {
        super(name);
    }

    public EventMessage(String name, Map<String, Object> data) {
        super(name, data);
    }
}
