package evnovik.app;

/**
 * "Optional" implementation for short packets which will only contain data in the event the
 * provided index value is of negative value.
 */
public abstract class OptionalShortPacket extends BaseMessage implements IndexedItem {
    public int shortValue;

    public OptionalShortPacket() {
        // Called from the constructor, so an override runs before subclass fields are initialised.
        shortValue = this.computeDefaultValue();
    }

    @Override
    public int getIndex() {
        return shortValue;
    }

    public int computeDefaultValue() {
        return -1;
    }

    /**
     * Checks computeDefaultValue(), not shortValue. With the base -1 the short is always read, and
     * an override returning 0 or more makes that value the index.
     */
    public final boolean isDefault() {
        return computeDefaultValue() < 0;
    }

    @Override
    public void readFrom(final DataReader packetReader) {
        super.readFrom(packetReader);
        if (isDefault()) {
            shortValue = packetReader.readShort();
        }
    }
}
