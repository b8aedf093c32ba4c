package evnovik.app;

import java.util.Stack;

/**
 * The discard pile of gin rummy as shown: its top card.
 */
public interface DiscardPile {
    /**
     * Replaces the whole shown pile; the stack's top is the card shown.
     */
    void setDiscards(Stack<Card> cards);

    void clear();

    void addCard(Card card);

    /**
     * The top card is taken.
     */
    void remove();
}
