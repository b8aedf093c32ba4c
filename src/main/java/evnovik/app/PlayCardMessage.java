package evnovik.app;

/**
 * Simorq: a card played, and for a simorq card that sets the hokm the colour it takes (without
 * one the card is sent alone). The server relays it as action 5 (VersionedSerializer).
 */
public class PlayCardMessage implements Streamable {
    public Card card;
    public byte option;

    public PlayCardMessage(Card card) {
        this(card, (byte) 5);
    }

    public PlayCardMessage(Card card, byte option) {
        this.card = card;
        this.option = option;
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public void read(DataReader reader) {
        card = new Card(reader.readByte());
        // The option byte is optional on the wire; without it the option reads as 5, the value
        // standing for none.
        option = reader.hasRemaining() ? reader.readByte() : 5;
    }

    @Override
    public void write(ByteWriter writer) {
        writer.writeByte(card.getRaw());
        // With option 5 only the card is written, so read() gives back the same message.
        if (option != 5)
            writer.writeByte(option);
    }
}
