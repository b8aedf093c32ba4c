package evnovik.app;

/**
 * The hokm actions by type: 0 a card played (the CardItem a seat sends), 1 the hokm chosen (the
 * ByteValueField the hakem sends) and the deal after it, 2 a new set, 3 the trick cleared.
 */
public class GameRules extends TypeMap<MutableHokmState> {
    public GameRules() {
        // The keys are the action types the server sends, 0 to 3.
        put(0, ItemSelector.class);
        put(1, HandPacket.class);
        put(2, PacketSerializer.class);
        put(3, PacketListener.class);
    }
}
