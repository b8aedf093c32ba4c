package evnovik.app;

import java.util.List;

public class ItemSelectionController extends BoardController2<SelectionView>
        implements ItemSelection {

    public ItemSelectionController(
            GameData gameData,
            PointComputer pointComputer,
            PauseRegistry pauseRegistry) {

        super(
                new SelectionRules(),
                new SelectionLayout(),
                gameData,
                pointComputer,
                pauseRegistry);
    }

    @Override
    public boolean isSelfActive() {
        return board.getState().getTurn() == player.getSeat();
    }

    @Override
    public void selectItem(Card item) {
        sendMessage(new ConfigMessage(item));
    }

    @Override
    public List<Card> getItems() {
        return player.getHand().getCards(true);
    }

    @Override
    public void clearSelection() {
        sendMessage(new ConfigMessage());
    }

    @Override
    public boolean isFavorite(Card card) {
        return player.getHand().contains(card);
    }
}
