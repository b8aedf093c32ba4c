package evnovik.app;

/**
 * Two-player hokm, the two first cards a seat puts aside (the CardsCommand it sends): the seat
 * byte, then the cards (backs to the other seat).
 */
public class HokmCardsPutAside implements PacketCodec<Packet> {
    public int seat;
    public CardList cards;

    @Override
    public void read(DataReader reader) {
        seat = reader.readByte();
        cards = CardList.fromBytes(reader.readBytes());
    }

    @Override
    public void apply(Packet state) {
        // The hand is edited, then stored back with setSlot once every card has been handled.
        CardList hand = state.getHand(seat);
        for (Card card : cards) {
            // A hand the client can't see loses any card.
            if (!hand.remove(card))
                hand.remove(0);
            // Each card goes through onSend and then onStop, one card at a time, in list order.
            state.onSend(card);
            state.onStop();
        }
        state.setSlot(seat, hand);
    }
}
