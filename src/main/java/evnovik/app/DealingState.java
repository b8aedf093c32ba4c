package evnovik.app;

/**
 * Simorq action 2, the widow goes to the hakem's hand (as backs where a seat may not see it).
 */
public class DealingState implements PacketCodec<GameState3> {
    public Card2 cards;

    @Override
    public void apply(GameState3 state) {
        Card2 hand = state.getSlot(state.getPending());
        hand.addAll(cards);
        state.setSlot(state.getPending(), hand);
    }

    @Override
    public void read(DataReader reader) {
        cards = Card2.fromBytes(reader.readBytes());
    }
}
