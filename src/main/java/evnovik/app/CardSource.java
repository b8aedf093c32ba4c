package evnovik.app;

import ir.evnovik.ui.android.game.core.common.cards.CardView;

/**
 * The table a card is dealt to: a place held for it while it moves, given back after, and the card
 * shown once it arrived.
 */
public interface CardSource {
    /**
     * The place held for the card is given back later with recycleCard.
     */
    CardView acquireCard(Card placeholder);

    void recycleCard(Card placeholder);

    void onCardReleased(Card card);
}
