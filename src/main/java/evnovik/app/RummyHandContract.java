package evnovik.app;

import android.widget.TextView;

import ir.evnovik.ui.android.game.core.common.cards.CardHand;

/**
 * A gin rummy hand: the cards with their melds and the label of its deadwood points.
 */
public interface RummyHandContract extends CardHand {
    /**
     * This label shows the hand's deadwood points.
     */
    void setDeadWoodView(TextView deadWoodView);

    TextView getDeadViewView();

    /**
     * Shows the split as given: the deadwood, then each meld.
     */
    void setHandState(ItemBundle handState);

    /**
     * Takes the card's view out of the hand, which keeps the card.
     */
    void removeCardView(Card card);
}
