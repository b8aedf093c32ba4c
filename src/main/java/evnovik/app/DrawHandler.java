package evnovik.app;

/**
 * The seat in turn draws: one card, or the cards the +2/+4 played ask; the seat sees its cards, the
 * others their count (as PairList writes them), and the deck's count follows. The top card's skip is
 * spent and the turn passes on.
 */
public class DrawHandler implements PacketCodec<PeerControl> {
    public CardList cards;
    public int deck;

    @Override
    public void read(DataReader reader) {
        // Cards come first, then the deck count as a short.
        cards = PairList.fromBytes(reader.readBytes());
        deck = reader.readShort();
    }

    @Override
    public void apply(PeerControl session) {
        // The seat in turn is read before performMove passes the turn, so the event names the seat
        // that drew.
        int turn = session.getSize();
        session.getEntry(turn).getSettings().addAll(cards);
        session.setOffset(deck);
        session.setIndex(0);
        session.setEnabled(true);
        session.getSender().performMove();
        session.getAdapter().post(new TilesDrawnEvent(turn, cards));
    }
}
