package evnovik.app;

import java.util.ArrayList;

/**
 * The end of a pasur round: the cards left on the table go to the player who collected last, and
 * the collected cards are shown with their points until the next deal adds them up.
 */
public class FifthListController implements PacketCodec<ListController> {
    @Override
    public void read(DataReader reader) {
    }

    @Override
    public void apply(ListController state) {
        PasurState pasur = (PasurState) state;
        // A negative lastCollector means no one collected. The table cards go over as a new list.
        if (pasur.lastCollector >= 0 && !state.getTableCards().isEmpty())
            state.setCards(pasur.lastCollector, new ArrayList<>(state.getTableCards()));
        state.setRoundOver(true);
        state.getAdapter().post(new SetEndEvent());
    }
}
