package evnovik.app;

/**
 * A pasur card played (its byte, the CardItem the player sent) by the player whose turn it is.
 */
public class FirstListController implements PacketCodec<ListController> {
    public Card card;

    @Override
    public void read(DataReader reader) {
        // One byte is the whole card.
        card = new Card(reader.readByte());
    }

    @Override
    public void apply(ListController state) {
        state.playCard(card);
    }
}
