package evnovik.app;

/**
 * The end of a gin rummy set: both hands shown, and whether the deck ran out with nobody knocking.
 */
public class HandsReveal implements PacketCodec<RummyRound> {
    public static final int TYPE = 3;
    public boolean stalemate;
    public final CardList[] hands = new CardList[2];

    @Override
    public void read(DataReader reader) {
        stalemate = reader.readBool();
        // Exactly two hands, in seat order.
        for (int i = 0; i < 2; i++)
            hands[i] = CardList.fromBytes(reader.readBytes());
    }

    @Override
    public void apply(RummyRound state) {
        state.setStalemate(stalemate);
        for (int i = 0; i < 2; i++)
            state.setHand(i, hands[i]);
        // The game end is signalled only after the stalemate flag and both hands are in place.
        state.onGameEnd();
    }
}
