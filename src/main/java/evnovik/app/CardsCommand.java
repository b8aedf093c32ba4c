package evnovik.app;

/**
 * Two-player hokm: the two first cards the local seat puts aside.
 */
public class CardsCommand implements Streamable {
    public CardList cards = new CardList();

    public CardsCommand(Card[] cards) {
        for (Card card : cards)
            this.cards.add(card);
    }

    @Override
    public int getType() {
        // Sent as type 5.
        return 5;
    }

    @Override
    public void read(DataReader reader) {
        // Replaces the list with cards read from a length-prefixed array, one raw byte per card.
        cards = CardList.fromBytes(reader.readBytes());
    }

    @Override
    public void write(ByteWriter writer) {
        writer.writeBytes(cards.toBytes());
    }
}
