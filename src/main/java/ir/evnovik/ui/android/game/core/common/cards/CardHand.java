/*
 * Contract for a view holding a player's hand of cards. It adds, removes and replaces cards, keeps
 * per-card selection and highlight colour, finds the view showing a given card, reports card
 * clicks through OnCardClickListener, and takes CardHeightListener registrations.
 */
package ir.evnovik.ui.android.game.core.common.cards;

import java.util.List;

import evnovik.app.Card;
import evnovik.app.CardHeightListener;
import evnovik.app.CardList;

public interface CardHand {

    void setOnClickListener(OnCardClickListener clickListener);

    CardView getCardViewAt(int index);

    void addCard(Card card);

    void clearHighlights();

    void removeCards(List<Card> cards);

    CardList getSelectedCards();

    int getSelectionSize();

    void addListener(CardHeightListener listener);

    void removeCard(Card card);

    void highlightCard(Card card, int color);

    void toggleSelection(Card card);

    void clearSelection();

    void setCards(CardList cards);

    void disableSorting();

    CardView findCardView(Card card);

    interface OnCardClickListener {
        void onCardClick(Card card);
    }
}
