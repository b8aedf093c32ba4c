package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class CounterHolder {
    /**
     * The map reference is final, but any caller can change its contents.
     */
    public final Map<String, Integer> counts;

    public CounterHolder() {
        counts = new HashMap<>();
    }
}
