/*
 * Shows only the top card of a discard pile kept in a Stack. Every change ends in refreshTop,
 * which shows the last pushed card, or Card.EMPTY when the pile is empty.
 */
package ir.evnovik.ui.android.game.rummy.widget;

import android.content.Context;
import android.util.AttributeSet;

import ir.evnovik.ui.android.game.core.common.cards.CardView;

import java.util.Stack;

import evnovik.app.Card;
import evnovik.app.DiscardPile;

public class DiscardedCardsView extends CardView implements DiscardPile {
    public final Stack<Card> cards;

    public DiscardedCardsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        cards = new Stack<>();
    }

    private void refreshTop() {
        if (cards.isEmpty()) {
            setCard(Card.EMPTY);
        } else {
            setCard(cards.peek());
        }
    }

    @Override
    public void setDiscards(Stack<Card> cards) {
        this.cards.clear();
        // Elements are added in order, so the given stack's top becomes the shown top. Later
        // changes to the argument stack don't reach this pile.
        this.cards.addAll(cards);
        refreshTop();
    }

    @Override
    public void clear() {
        cards.clear();
        refreshTop();
    }

    @Override
    public void addCard(Card card) {
        cards.push(card);
        refreshTop();
    }

    @Override
    public void remove() {
        // Stack.pop throws EmptyStackException on an empty pile, so remove needs at least one card
        // present.
        cards.pop();
        refreshTop();
    }
}
