package evnovik.app;

/**
 * The two-player hokm actions: the hokm actions, plus 4 the drawing seat's choice, 5 a seat's first
 * cards put aside, 6 the trick cleared, 7 the next step of the draw.
 */
public class ItemTypeMap extends GameRules {
    public ItemTypeMap() {
        put(4, HokmDrawChoice.class);
        put(5, HokmCardsPutAside.class);
        put(7, HokmDrawStep.class);
        put(6, PacketListener.class);
    }
}
