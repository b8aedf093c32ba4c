/*
 * Named event that carries a parameter map and a value. Both constructors replace a null map with
 * an empty HashMap, so getParams is non-null right after construction.
 */
package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class EventContext {
    public String name;
    public Map<String, Object> params;
    public Object value;

    public EventContext(String name) {
        this.name = name;
        if (this.getParams() == null) {
            this.setParams(new HashMap<String, Object>());
        }
    }

    public EventContext(String name, Map<String, Object> map) {
        this.name = name;
        this.setParams(map);
        if (this.getParams() == null) {
            this.setParams(new HashMap<String, Object>());
        }
    }

    /**
     * The copy keeps the name and shares the same map object; its value starts as null.
     */
    @Override
    public EventContext clone() {
        return new EventContext(this.name, this.getParams());
    }

    public Map<String, Object> getParams() {
        return this.params;
    }

    public void setParams(Map<String, Object> map) {
        this.params = map;
    }

    public String getName() {
        return this.name;
    }

    public void setValue(Object obj) {
        this.value = obj;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(this.name));
        stringBuilder.append(" [ ");
        Object object = this.value;
        // A null value prints as "null"; for example, the name tap with the value 5 gives "tap [
        // 5]".
        object = object != null ? object.toString() : "null";
        stringBuilder.append((String)object);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
