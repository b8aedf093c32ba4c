package evnovik.app;

// Represents a card item, implements the Streamable interface
public class CardItem implements Streamable {

    // The card associated with this item
    public Card card;

    // Constructor that initializes the card object
    public CardItem(Card card) {
        this.card = card;
    }

    @Override
    public int getType() {
        // The message type.
        return 0;
    }

    // Reads and initializes the card from a DataReader
    @Override
    public void read(DataReader reader) {
        // The card is replaced by one rebuilt from a single raw byte.
        card = new Card(reader.readByte());
    }

    // Writes the card data to a ByteWriter
    @Override
    public void write(ByteWriter writer) {
        // Writes exactly one byte; read reads the same single byte back.
        writer.writeByte(card.getRaw());
    }
}
