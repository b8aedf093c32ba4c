package evnovik.app;

/**
 * The option the player chose for the card he played, where it could take more than one group
 * (its index among the options, the ByteValue he sent).
 */
public class SecondListController implements PacketCodec<ListController> {
    public int option;

    @Override
    public void read(DataReader reader) {
        option = reader.readByte();
    }

    @Override
    public void apply(ListController state) {
        MoveSelection selection = state.getSelection();
        // Pending is cleared first, so only the chosen option's cards remain.
        selection.getPending().clear();
        // option indexes getOptions directly; a value out of range throws.
        selection.getPending().addAll(selection.getOptions().get(option));
        state.getAdapter().post(new SelectCardsEvent(new CardList(selection.getPending())));
    }
}
