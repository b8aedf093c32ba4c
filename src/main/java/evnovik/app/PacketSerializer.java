package evnovik.app;

/**
 * Writes an optional mode and an optional card; mode -1 and a null payload mean "absent".
 */
public class PacketSerializer implements PacketCodec<DataWriter> {
    public byte mode = -1;
    public CardData payload = null;

    @Override
    public void apply(DataWriter destination) {
        PacketHelper.check(destination);
        destination.setFlag(false);
        if (this.mode != -1) {
            destination.writeMode(this.mode);
        }

        if (this.payload != null) {
            destination.writeType((byte)5);

            // Only the writer's own slot gets the card; every other slot is written empty.
            for(int c = 0; c < destination.getSlotCount(); ++c) {
                if (c == destination.getOwnSlot()) {
                    destination.writeCard(c, this.payload);
                } else {
                    destination.writeEmpty(c);
                }
            }
        }

    }

    @Override
    public void read(DataReader src) {
        // The mode is read only when a payload flag was set, so a mode without a card is never
        // read back.
        if (src.readBool()) {
            this.payload = CardData.fromValue(src.readBytes());
            if (src.readBool()) {
                this.mode = src.readByte();
            }
        }
    }
}
