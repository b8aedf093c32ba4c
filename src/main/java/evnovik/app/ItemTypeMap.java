package evnovik.app;

/**
 * Maps numeric type ids to classes; id 6 maps to PacketListener.
 */
public class ItemTypeMap extends TypeMap {
    public ItemTypeMap() {
        put(4, ItemType4.class);
        put(5, ItemType5.class);
        put(7, ItemType7.class);
        put(6, PacketListener.class);
    }
}
