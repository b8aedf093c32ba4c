/*
 * Supplies a CardView on request through a single getter method.
 */
package evnovik.app;

import ir.evnovik.ui.android.game.core.common.cards.CardView;

public interface CardViewProvider {
   CardView getCardView();
}
