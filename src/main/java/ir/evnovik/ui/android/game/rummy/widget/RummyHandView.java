/*
 * Lays out a hand in one row: loose deadwood cards first, then meld cards tagged with their meld
 * index, while an optional text view shows the deadwood point total. setCards keeps a copy of the
 * list and has RummyScoring split it. setHandState then rebuilds every child from that split, and
 * addCard and removeCard edit the copy and rerun that path. removeCardView instead drops a single
 * child.
 */
package ir.evnovik.ui.android.game.rummy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.evnovik.ui.android.game.core.common.cards.CardView;
import ir.evnovik.ui.android.game.core.common.cards.SingleRowHandView;

import evnovik.app.Card;
import evnovik.app.CardList;
import evnovik.app.CardGroupUtils;
import evnovik.app.DeadWoodIds;
import evnovik.app.HandAttrIds;
import evnovik.app.MeldCardView;
import evnovik.app.CardViewProvider;
import evnovik.app.ItemBundle;
import evnovik.app.RummyHandContract;
import evnovik.app.RummyScoring;
import evnovik.app.TotalizedList;

public class RummyHandView extends SingleRowHandView implements RummyHandContract {
    /**
     * Null until setCards runs, so addCard and removeCard need an earlier setCards.
     */
    public CardList hand;
    public boolean compactMode;
    public TextView deadWoodView;
    public int deadWood;

    public RummyHandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void removeCardView(Card card) {
        // Scans children in order and stops at the first match, so with duplicates only the first
        // one goes. A loose card subtracts its points before its view is removed; a meld card is
        // removed without changing the total. Neither path changes hand, so a later rebuild
        // restores the card.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof CardView) {
                if (((CardView) view).getCard().equals(card)) {
                    deadWood -= CardGroupUtils.getPoints(card);
                    updateDeadWoodView();
                    this.removeViewAt(i);
                    return;
                }
            } else {
                // Every child that is not a CardView is assumed to be a meld card; any other
                // child type throws here.
                if (((CardViewProvider) view).getCardView().getCard().equals(card)) {
                    this.removeViewAt(i);
                    return;
                }
            }
        }
    }

    @Override
    public void setHandState(ItemBundle handState) {
        deadWood = handState.getDeadwoodPoints();
        // The total comes from the bundle before the children are rebuilt. The label is refreshed
        // only after all views are added.
        removeAllCards();
        for (Card card : handState.getDeadwood()) {
            addView(createCardView(card));
        }
        for (int i = 0; i < handState.getMelds().size(); i++) {
            TotalizedList meld = handState.getMelds().get(i);
            for (Card card : meld) {
                // The meld index becomes the meld id, so all cards of one meld share an id; for
                // example, every card of the second meld gets 1.
                addView(createMeldCard(card, i));
            }
        }
        updateDeadWoodView();
    }

    @Override
    public void addCard(Card card) {
        hand.add(card);
        setCards(hand);
    }

    @Override
    public TextView getDeadViewView() {
        return deadWoodView;
    }

    public int getDeadWood() {
        return deadWood;
    }

    @Override
    public void removeCard(Card card) {
        hand.remove(card);
        setCards(hand);
    }

    @Override
    public void setCards(CardList cards) {
        // A copy: the hand changes here as cards move on screen, apart from the list given.
        this.hand = new CardList(cards);
        ItemBundle handState = RummyScoring.splitMelds(cards);
        setHandState(handState);
    }

    public final void init(Context context, AttributeSet attrs) {
        compactMode = false;
        if (attrs != null) {
            // Read through the theme with no default style. compactMode stays false when attrs is
            // null or the attribute is missing.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, HandAttrIds.HAND_ATTRS, 0, 0);
            if (attributes.hasValue(HandAttrIds.COMPACT_ATTR)) {
                compactMode = attributes.getBoolean(HandAttrIds.COMPACT_ATTR, false);
            }
            attributes.recycle();
        }
    }

    @Override
    public void setDeadWoodView(TextView deadCardView) {
        this.deadWoodView = deadCardView;
    }

    public final View createMeldCard(Card card, int meldId) {
        MeldCardView cardView = newMeldCardView(compactMode);
        // Each meld card wraps its width and fills the row's height. The click listener goes on
        // the inner card view, not on the wrapper.
        cardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cardView.setCard(card);
        cardView.setMeldId(meldId);
        cardView.getCardView().setOnClickListener(this);
        return cardView;
    }

    /**
     * The base factory ignores compactMode; subclasses override it to build their own meld card
     * type.
     */
    public MeldCardView newMeldCardView(boolean compactMode) {
        return new MeldCardView(getContext());
    }

    public final void updateDeadWoodView() {
        if (deadWoodView != null) {
            // Without a label from setDeadWoodView, the total is still tracked but not shown.
            deadWoodView.setText(String.format(getContext().getString(DeadWoodIds.DEAD_WOOD_FORMAT), deadWood));
        }
    }
}
