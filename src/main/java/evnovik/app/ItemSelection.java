package evnovik.app;

import java.util.List;

/**
 * What the uno screen asks of its controller: whether the local seat is in turn, its hand, and its
 * moves: a card played (selectItem) or a draw from the deck (clearSelection).
 */
public interface ItemSelection extends GameLogic<PeerControl> {
    boolean isSelfActive();

    void selectItem(Card item);

    List<Card> getItems();

    /**
     * The move of drawing from the deck, not a clearing of a selection.
     */
    void clearSelection();

    boolean isFavorite(Card card);
}
