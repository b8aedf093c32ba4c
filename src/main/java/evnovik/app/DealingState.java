package evnovik.app;

/**
 * Simorq action 2, the widow goes to the hakem's hand (as backs where a seat may not see it).
 */
public class DealingState implements PacketCodec<SimorqState> {
    public CardList cards;

    @Override
    public void apply(SimorqState state) {
        // The hand is fetched, extended and stored back, so setSlot receives the pending seat's
        // hand with the widow added.
        CardList hand = state.getSlot(state.getPending());
        hand.addAll(cards);
        state.setSlot(state.getPending(), hand);
    }

    @Override
    public void read(DataReader reader) {
        cards = CardList.fromBytes(reader.readBytes());
    }
}
