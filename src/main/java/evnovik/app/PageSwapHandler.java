package evnovik.app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A collect: the card played takes the cards chosen (or its only option) from the table; a soor
 * cancels one of the other player's, or counts for the player. The turn passes.
 */
public class PageSwapHandler implements PacketCodec<ListController> {
    @Override
    public void apply(ListController controller) {
            List<Card> cards = new ArrayList<>();

            // The current card always comes first in the list.
            cards.add(controller.getSelection().getOrigin());

        // take the selected cards, or the first page when nothing is selected
        if (controller.getSelection().getPending().size() > 0) {
            cards.addAll(controller.getSelection().getPending());
        } else {
            // Raw cast adds the first page unchecked; with no selection and no pages, get(0)
            // throws.
            cards.addAll((Collection) controller.getSelection().getOptions().get(0));
        }
        controller.setCards(controller.getCurrentPlayer(), cards);

            if (CardRules.shouldAdjustCounts(controller)) {
                // Treats sides as 0 and 1; any side other than 0 picks 0 as the other side.
                int otherSide = controller.getCurrentPlayer() == 0 ? 1 : 0;

                // Takes one from the other side if it has any, otherwise adds one to this side.
                if (controller.getCount(otherSide) > 0)
                    controller.setCount(otherSide, controller.getCount(otherSide) - 1, true);
                else
                    controller.setCount(controller.getCurrentPlayer(), controller.getCount(controller.getCurrentPlayer()) + 1, true);
            }

            // Cleared only after the cards are set, since they are read from this state above.
            controller.getSelection().clear();
            controller.setCurrentPlayer(controller.getNextPlayer());
            controller.refresh();
    }

    @Override
    public void read(DataReader reader) {
    }
}
