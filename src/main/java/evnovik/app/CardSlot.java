package evnovik.app;

import ir.evnovik.ui.android.game.core.common.cards.CardView;

/**
 * Where a moving card lands: the view it lands on, told when the card is there.
 */
public interface CardSlot {
    /**
     * width is the source view's width, or 0 when the card has no source view.
     */
    CardView getCardView(int width);

    /** The seat's card reached its place. */
    void releaseCard(int seat, Card card);

    void setWatchAngle(int rotation);
}
