package evnovik.app;

/**
 * Action 3: a seat's move as the server relays it: the seat (byte), then the move as a typed value
 * (its type, a byte, and its body). A ByteValue picks that seat.
 */
public class PickPacket implements MafiaPacket, FactoryAwareMessage {
    public int seat;
    public Streamable value;

    @Override
    public void readWith(DataReader reader, ObjectFactory factory) {
        seat = reader.readByte();
        // When create gives null, no body is read.
        value = factory.create(reader.readByte());
        if (value != null) value.read(reader);
    }

    @Override
    public void read(DataReader reader) {
        // With no factory given, the typed values are built by a TypedValueFactory.
        readWith(reader, new TypedValueFactory());
    }

    @Override
    public void apply(GameContext context) {
        // Only a ByteValue picks a seat. Other values are read, then ignored.
        if (value instanceof ByteValue) context.pick(seat, ((ByteValue) value).getValue());
    }
}
