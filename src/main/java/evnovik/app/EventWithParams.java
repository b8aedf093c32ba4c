/*
 * Event type that passes its parameter string and context map straight to EventContext, adding
 * nothing.
 */
package evnovik.app;

import java.util.Map;

public class EventWithParams extends EventContext {

    public EventWithParams(String param, Map<String, Object> context) {
        super(param, context);
    }
}
