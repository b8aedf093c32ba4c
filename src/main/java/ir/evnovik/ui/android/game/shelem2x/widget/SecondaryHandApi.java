/*
 * Contract for a set of card piles addressed by a byte index: refresh or reveal one pile, load all
 * of them from a SecondaryHand, and report taps through SecondaryCardClickListener.
 */
package ir.evnovik.ui.android.game.shelem2x.widget;

import evnovik.app.CardPile;
import evnovik.app.SecondaryHand;

public interface SecondaryHandApi {
    void updateCard(byte index, CardPile slot);

    void setHand(SecondaryHand hand);

    void setOnSecondaryCardClickListener(SecondaryCardClickListener listener);

    void revealCard(byte index, CardPile slot);

    interface SecondaryCardClickListener {
        void onCardClick(byte index);
    }
}
