package evnovik.app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PageSwapHandler implements PacketCodec<ListController> {
    @Override
    public void apply(ListController controller) {
            List<Card> cards = new ArrayList<>();

            // The current card always comes first in the list.
            cards.add(controller.getSwapState().getCurrentCard());

        // take the selected cards, or the first page when nothing is selected
        if (controller.getSwapState().getSelectedCards().size() > 0) {
            cards.addAll(controller.getSwapState().getSelectedCards());
        } else {
            // Raw cast adds the first page unchecked; with no selection and no pages, get(0)
            // throws.
            cards.addAll((Collection) controller.getSwapState().getPages().get(0));
        }
        controller.setCards(controller.getSide(), cards);

            if (CardRules.shouldAdjustCounts(controller)) {
                // Treats sides as 0 and 1; any side other than 0 picks 0 as the other side.
                int otherSide = controller.getSide() == 0 ? 1 : 0;

                // Takes one from the other side if it has any, otherwise adds one to this side.
                if (controller.getCount(otherSide) > 0)
                    controller.setCount(otherSide, controller.getCount(otherSide) - 1, true);
                else
                    controller.setCount(controller.getSide(), controller.getCount(controller.getSide()) + 1, true);
            }

            // Cleared only after the cards are set, since they are read from this state above.
            controller.getSwapState().clear();
            controller.refresh();
    }

    @Override
    public void read(DataReader reader) {
    }
}
