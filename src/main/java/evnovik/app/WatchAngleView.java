package evnovik.app;

import ir.evnovik.ui.android.game.core.common.cards.CardView;

/**
 * The cards played to the table, one place per seat, turned so the local seat is at the bottom.
 */
public interface WatchAngleView extends CardHeightListener {
    CardView getPlayerCardView(int seat);

    void showTrick(Trick trick);

    void playCard(int seat, Card card);

    /**
     * The given seat is drawn at the bottom, and the others turn with it.
     */
    void setWatchAngle(int seat);
}
