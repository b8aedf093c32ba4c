package evnovik.app;

/**
 * Two-player hokm, the drawing seat's choice (the BooleanValueSerializer it sends) and the second
 * card: kept, the card turned up goes to the seat and the second card is put aside unseen (a back);
 * passed, the card turned up is put aside and the seat takes the second card (a back for the other
 * seat).
 */
public class HokmDrawChoice implements PacketCodec<Packet> {
    public boolean keep;
    public Card second;

    @Override
    public void read(DataReader reader) {
        keep = reader.readBool();
        second = new Card(reader.readByte());
    }

    @Override
    public void apply(Packet state) {
        // Both branches make the same three calls in opposite order. The order decides which card
        // goes to the seat and which is put aside.
        if (keep) {
            state.onFlush();
            state.onSend(second);
            state.onStop();
        } else {
            state.onStop();
            state.onSend(second);
            state.onFlush();
        }
    }
}
