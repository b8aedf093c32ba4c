package evnovik.app;

/**
 * A gin rummy draw: from the discard pile, or from the deck. The seat sends it with no card; the
 * server relays it with the card drawn from the deck (a back to the other seat).
 */
public class TurnAction implements Streamable, PacketCodec<RummyRound> {
    public static final int TYPE = 2;
    public boolean fromPile;
    /**
     * EMPTY by default, so a seat's own request still writes a card byte.
     */
    public Card card = Card.EMPTY;

    public TurnAction() {
    }

    public TurnAction(boolean fromPile) {
        this.fromPile = fromPile;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public void read(DataReader reader) {
        fromPile = reader.readBool();
        card = new Card(reader.readByte());
    }

    @Override
    public void write(ByteWriter writer) {
        // Field order, the bool and then the card byte, must match read.
        writer.writeBool(fromPile).writeByte(card.getRaw());
    }

    @Override
    public void apply(RummyRound state) {
        // A pile draw needs no card. Only a deck draw passes the relayed card on.
        if (fromPile)
            state.onUndo();
        else
            state.onCapture(card);
    }
}
