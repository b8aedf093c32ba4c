package evnovik.app;

/**
 * Action 4: a message to this client: its type and its typed values (a count, then each value's type
 * and body), kept for the screen of the next phase.
 */
public class MessagePacket implements MafiaPacket, FactoryAwareMessage {
    public Device message;

    @Override
    public void readWith(DataReader reader, ObjectFactory factory) {
        message = new Device(reader.readByte());
        for (int count = reader.readByte(); count > 0; count--) {
            Streamable value = factory.create(reader.readByte());
            // An unknown value type stops the loop, since the rest cannot be parsed; the values
            // read so far are kept.
            if (value == null) break;
            value.read(reader);
            message.getValues().add(value);
        }
    }

    @Override
    public void read(DataReader reader) {
        // Without a factory given, values are made by TypedValueFactory.
        readWith(reader, new TypedValueFactory());
    }

    @Override
    public void apply(GameContext context) {
        context.addMessage(message);
    }
}
