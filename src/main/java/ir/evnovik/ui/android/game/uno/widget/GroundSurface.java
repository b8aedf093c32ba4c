/*
 * Central play area: deck and top-card views, top-card and direction updates, deck highlight and
 * deck clicks.
 */
package ir.evnovik.ui.android.game.uno.widget;

import android.view.View;

import ir.evnovik.ui.android.game.core.common.cards.CardView;

import evnovik.app.Card;

public interface GroundSurface {
    View getDeckView();

    CardView getTopCardView();

    void setDeckClickListener(DeckClickListener listener);

    void updateTopCard(Card card);

    void setDirection(boolean clockWise);

    void showDeckHighlight();

    void hideDeckHighlight();

    interface DeckClickListener {
        void onDeckClick();
    }
}
