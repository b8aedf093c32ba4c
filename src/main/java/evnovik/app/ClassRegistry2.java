package evnovik.app;

public class ClassRegistry2 extends ObjectTypeMap {
    /**
     * Registers type codes 101, 102 and 103 with these classes.
     */
    public ClassRegistry2() {
        put(101, Simorq2FirstCard.class);
        put(102, ByteValueSerializer.class);
        put(103, SlotData.class);
    }
}
