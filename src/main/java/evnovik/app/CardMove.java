package evnovik.app;

/**
 * A gin rummy discard, or a knock with the card it discards (EMPTY: the server names the card, or
 * the knocker keeps all eleven). Sent by the seat and relayed to the room as the same action.
 */
public class CardMove implements Streamable, PacketCodec<RummyRound> {
    public static final int TYPE = 1;
    public Card card;
    public boolean knock;

    public CardMove() {
    }

    public CardMove(Card card, boolean knock) {
        this.card = card;
        this.knock = knock;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public void read(DataReader reader) {
        // The same order as write: one raw card byte, then one bool byte.
        card = new Card(reader.readByte());
        knock = reader.readBool();
    }

    @Override
    public void write(ByteWriter writer) {
        writer.writeByte(card.getRaw()).writeBool(knock);
    }

    @Override
    public void apply(RummyRound state) {
        // A knock hands on the card, EMPTY included; a plain discard adds it.
        if (knock)
            state.onMoveMade(card);
        else
            state.onPieceAdded(card);
    }
}
