package evnovik.app;

public class SerializablePair implements PacketCodec<ys0> {

    public Card2[] slots;
    public byte flags;

    public SerializablePair() {
        slots = new Card2[2];
    }

    /**
     * Reads the two slots in order, then one flag byte.
     */
    @Override
    public void read(DataReader knockState) {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = Card2.d(knockState.c());
        }
        flags = knockState.readByte();
    }

    @Override
    public void apply(ys0 writer) {
        // When B1() is true, settleRound takes the place of writing the flag byte.
        if (writer.B1()) {
            RummyScoring.settleRound(writer);
        } else {
            writer.c(flags);
        }
        writer.e(writer.a(), slots[0]);
        // Slot 0 goes to seat a(), and slot 1 to the other of seats 0 and 1; a() = 0 gives 0 and
        // 1.
        writer.e(writer.a() == 0 ? 1 : 0, slots[1]);
        writer.P0();
    }
}
