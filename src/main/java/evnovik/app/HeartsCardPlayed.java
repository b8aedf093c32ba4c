package evnovik.app;

/**
 * A hearts card played (one card byte) by the seat whose turn it is in the trick.
 */
public class HeartsCardPlayed implements PacketCodec<HeartsState> {
    public Card card;

    @Override
    public void read(DataReader reader) {
        card = new Card(reader.readByte());
    }

    @Override
    public void apply(HeartsState state) {
        // The card leaves the hand of the seat the trick waits for.
        state.play(card);
    }
}
