/*
 * Registers codes 101, 102 and 103 to their classes in the ObjectTypeMap.
 */
package evnovik.app;

public class Simorq2TypeMap extends ObjectTypeMap {
    public Simorq2TypeMap() {
        put(101, Simorq2FirstCard.class);
        put(102, ByteValueSerializer.class);
        put(103, SlotData.class);
    }
}
