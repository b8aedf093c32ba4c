package evnovik.app;

/**
 * A new set of gin rummy: the hand of the seat that starts it (eleven cards) and the other seat's,
 * and the starting seat after a set that nobody knocked.
 */
public class SerializablePair implements PacketCodec<RummyRound> {

    public CardList[] slots;
    public byte flags;

    public SerializablePair() {
        slots = new CardList[2];
    }

    /**
     * Reads the two slots in order, then one flag byte.
     */
    @Override
    public void read(DataReader knockState) {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = CardList.fromBytes(knockState.readBytes());
        }
        flags = knockState.readByte();
    }

    @Override
    public void apply(RummyRound writer) {
        // A knocked set is settled first, and the seat that took its points starts; otherwise the
        // flag byte names the starting seat.
        if (writer.isKnocked()) {
            RummyScoring.settleRound(writer);
        } else {
            writer.setTurn(flags);
        }
        writer.onPromotion(writer.getTurn(), slots[0]);
        // Slot 0 goes to seat getTurn(), and slot 1 to the other of seats 0 and 1; getTurn() = 0
        // gives 0 and 1.
        writer.onPromotion(writer.getTurn() == 0 ? 1 : 0, slots[1]);
        writer.onGameStart();
    }
}
