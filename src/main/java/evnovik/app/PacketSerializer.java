package evnovik.app;

/**
 * A new set: the set just played is scored, the hands are covered, the hakem is named (first set
 * only) and gets his first cards while the hokm is unset. Mode -1 and a null payload mean "absent".
 */
public class PacketSerializer implements PacketCodec<MutableHokmState> {
    public byte mode = -1;
    public CardList payload = null;

    @Override
    public void apply(MutableHokmState destination) {
        PacketHelper.check(destination);
        destination.setReady(false);
        if (this.mode != -1) {
            destination.setIndex(this.mode);
        }

        if (this.payload != null) {
            destination.setDepth((byte)5);

            // Only the hakem gets the cards; every other hand is emptied.
            for(int c = 0; c < destination.getSlotCount(); ++c) {
                if (c == destination.getHakem()) {
                    destination.setSlot(c, this.payload);
                } else {
                    destination.clearSlot(c);
                }
            }
        }

    }

    @Override
    public void read(DataReader src) {
        // The mode is read only when a payload flag was set, so a mode without a card is never
        // read back.
        if (src.readBool()) {
            this.payload = CardList.fromBytes(src.readBytes());
            if (src.readBool()) {
                this.mode = src.readByte();
            }
        }
    }
}
