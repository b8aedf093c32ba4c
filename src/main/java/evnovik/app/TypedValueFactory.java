/*
 * Builds Streamable objects from integer type codes. The constructor registers codes 1 to 11
 * against classes, and create instantiates the matching class through its no-argument constructor.
 */
package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class TypedValueFactory implements ObjectFactory {

    public final Map<Integer, Class<? extends Streamable>> classes = new HashMap<Integer, Class<? extends Streamable>>();

    public TypedValueFactory() {
        classes.put(1, ByteValue.class);
        classes.put(2, IntValueMessage.class);
        classes.put(3, StringValueMessage.class);
        classes.put(4, LongValueMessage.class);
        classes.put(5, EmptyValueMessage.class);
        classes.put(6, BoolValueMessage.class);
        classes.put(7, ByteArrayMessage.class);
        classes.put(8, DefaultCallbacks.class);
        classes.put(9, ByteValueMessage2.class);
        classes.put(10, ListValueMessage.class);
        classes.put(11, BytePacket.class);
    }

    @Override
    public Streamable create(int type) {
        Streamable instance = null;

        if (classes.containsKey(type)) {
            try {
                // An unregistered code, or a constructor that is missing or throws, yields null;
                // create(3) gives a new StringValueMessage and create(12) gives null.
                instance = classes.get(type).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                // The instance stays null when it cannot be created.
            }
        }

        return instance;
    }
}
