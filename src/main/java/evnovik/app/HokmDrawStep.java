package evnovik.app;

/**
 * Two-player hokm, the next step of the draw: the phase, then the card turned up for the seat that
 * draws (a back to the other seat, EMPTY when nothing is turned up).
 */
public class HokmDrawStep implements PacketCodec<Packet> {
    public byte phase;
    public Card card;

    @Override
    public void read(DataReader reader) {
        phase = reader.readByte();
        card = new Card(reader.readByte());
    }

    @Override
    public void apply(Packet state) {
        // The phase is stored before the card is handed over, so the card is handled under the new
        // phase.
        state.writeByte(phase);
        state.onSend(card);
    }
}
