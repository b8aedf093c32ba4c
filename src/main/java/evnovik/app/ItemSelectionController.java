/*
 * Drives an item-selection game for the local player. It reports whose turn it is from the shared
 * state, sends ConfigMessage actions to choose or clear an item, and reads the player's current
 * items from the state entry at their index.
 */
package evnovik.app;

import java.util.List;

public class ItemSelectionController extends AbstractGameController<PeerControl>
        implements ItemSelection {

    public ItemSelectionController(
            RoomContext gameData,
            RoomScheduler pointComputer,
            DataSink pauseRegistry) {

        super(
                new SelectionRules(),
                new SelectionLayout(),
                gameData,
                pointComputer,
                pauseRegistry);
    }

    @Override
    public boolean isSelfActive() {
        // True when the state's size equals the local player's index. For example, size 2 and
        // index 2 gives true.
        return state.getSize() == gameData.getLocalPlayer().getIndex();
    }

    @Override
    public boolean isMyTurn() {
        return isSelfActive();
    }

    @Override
    public void selectItem(Card item) {
        // Sends a ConfigMessage that carries the chosen card. The no-argument form below sends one
        // without a card.
        sendMessage(new ConfigMessage(item));
    }

    @Override
    public List<Card> getItems() {
        return state.getEntry(gameData.getLocalPlayer().getIndex()).getSettings();
    }

    @Override
    public void clearSelection() {
        sendMessage(new ConfigMessage());
    }

    @Override
    public boolean isFavorite(Card card) {
        // Uses the card's equals against the list the state holds for the local player.
        return getItems().contains(card);
    }
}
