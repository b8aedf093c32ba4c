/*
 * A ViewGroup that lays out a hand as a single overlapping row, or a column when horizontal is
 * false. setCards and addCard build one CardView per card, and each view routes its clicks through
 * onClick to the hand's OnCardClickListener. Selection and highlight live in each CardView; the
 * hand only finds views by card equality. onLayout gives every child the first child's measured
 * length, spaces the children evenly with overlap and centres the run. It then reports four fifths
 * of the first child's height to each CardHeightListener.
 */
package ir.evnovik.ui.android.game.core.common.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import evnovik.app.Card;
import evnovik.app.CardHeightListener;
import evnovik.app.CardList;
import evnovik.app.CardViewProvider;
import evnovik.app.DrawableResIds;
import evnovik.app.Styleables;

public class SingleRowHandView extends ViewGroup implements CardHand,
        View.OnClickListener {

    /**
     * True lays cards along x, false along y; it is read at layout time.
     */
    public boolean horizontal;
    public OnCardClickListener clickListener;
    public int cardBack;
    public int background;
    /**
     * Set only by disableSorting; nothing here clears it.
     */
    public boolean sortDisabled;
    public List<CardHeightListener> listeners;

    /**
     * The chained constructor runs init first, so these assignments replace init's defaults. Any
     * edit-mode sample cards were already built with the defaults.
     */
    public SingleRowHandView(Context context, int cardBack, int background) {
        this(context, null);
        this.cardBack = cardBack;
        this.background = background;
    }

    public SingleRowHandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleRowHandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        cardBack = DrawableResIds.defaultCardSheet;
        background = android.R.drawable.dialog_holo_light_frame;
        horizontal = true;

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleables.SingleRowHandView, 0, 0);

            if (a.hasValue(Styleables.SingleRowHandView_horizontal))
                horizontal = a.getBoolean(Styleables.SingleRowHandView_horizontal, true);

            if (a.hasValue(Styleables.SingleRowHandView_cardBack))
                cardBack = a.getResourceId(Styleables.SingleRowHandView_cardBack, cardBack);

            if (a.hasValue(Styleables.SingleRowHandView_background))
                background = a.getResourceId(Styleables.SingleRowHandView_background,
                        android.R.drawable.dialog_holo_light_frame);

            a.recycle();
        }

        listeners = new ArrayList<CardHeightListener>();

        // In the layout preview the hand shows a sample of 13 cards.
        if (isInEditMode()) {
            setCards(new CardList().sample(13));
        }
    }

    public CardView createCardView(Card card) {
        CardView cardView = new CardView(getContext(), cardBack);
        cardView.setAdjustViewBounds(true);
        // Full cross-axis size with adjustViewBounds lets the card's length along the row follow
        // the drawable's aspect when measured.
        cardView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        cardView.setBackgroundResource(background);
        cardView.setCard(card);
        cardView.setOnClickListener(this);
        return cardView;
    }

    @Override
    public CardView getCardViewAt(int index) {
        // Children may be CardViews or CardViewProvider wrappers; an out-of-range index or any
        // other child type returns null.
        if (index >= 0 && index < getChildCount()) {
            View child = getChildAt(index);
            if (child instanceof CardView)
                return (CardView) child;
            if (child instanceof CardViewProvider)
                return ((CardViewProvider) child).getCardView();
        }
        return null;
    }

    @Override
    public void addCard(Card card) {
        addView(createCardView(card));
    }

    @Override
    public void clearHighlights() {
        // Every child must be a CardView here; a wrapper child would throw ClassCastException.
        for (int i = 0; i < getChildCount(); i++)
            ((CardView) getChildAt(i)).resetHighlight();
    }

    @Override
    public void removeCards(List<Card> cards) {
        for (Card card : cards)
            removeCard(card);
    }

    @Override
    public CardList getSelectedCards() {
        CardList cards = new CardList();
        for (int i = 0; i < getChildCount(); i++) {
            CardView cardView = (CardView) getChildAt(i);
            if (cardView.isSelected())
                cards.add(cardView.getCard());
        }
        return cards;
    }

    @Override
    public int getSelectionSize() {
        int result = 0;
        for (int i = 0; i < getChildCount(); i++) {
            CardView cardView = (CardView) getChildAt(i);
            if (cardView.isSelected())
                result++;
        }
        return result;
    }

    @Override
    public void addListener(CardHeightListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeCard(Card card) {
        // When no view holds the card but the first child shows suit 4, that first view is removed
        // instead. In a hand of face-down cards, removing any card therefore drops one back.
        CardView cardView = findCardView(card);
        if (cardView != null)
            removeView(cardView);
        else if (getChildCount() > 0) {
            CardView first = getCardViewAt(0);
            if (first != null && first.getCard() != null && first.getCard().getSuit() == 4)
                removeView(first);
        }
    }

    @Override
    public void highlightCard(Card card, int color) {
        CardView cardView = findCardView(card);
        if (cardView != null)
            cardView.setHighlightColor(color);
    }

    @Override
    public void toggleSelection(Card card) {
        CardView cardView = findCardView(card);
        if (cardView != null)
            cardView.setSelected(!cardView.isSelected());
    }

    @Override
    public void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            CardView cardView = (CardView) getChildAt(i);
            if (cardView.isSelected())
                cardView.setSelected(false);
        }
    }

    @Override
    public void setCards(CardList cards) {
        // Collections.sort reorders the caller's list in place.
        if (!sortDisabled)
            Collections.sort(cards);
        removeAllCards();
        for (Card card : cards)
            addCard(card);
    }

    @Override
    public void disableSorting() {
        sortDisabled = true;
    }

    @Override
    public CardView findCardView(Card card) {
        if (card == null)
            return null;
        CardView cardView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CardView)
                cardView = (CardView) child;
            else if (child instanceof CardViewProvider)
                cardView = ((CardViewProvider) child).getCardView();
            // Matching uses equals, and the first matching child wins when a card appears twice.
            if (cardView != null && cardView.getCard() != null
                    && cardView.getCard().equals(card)) {
                return cardView;
            }
        }
        return null;
    }

    @Override
    public void setOnClickListener(CardHand.OnCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null)
            clickListener.onCardClick(((CardView) view).getCard());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }

        int width = r - l;
        int height = b - t;

        // Example, horizontal: width 1000, card width 100 and 13 cards give step 900 / 12 = 75 and
        // a total of 1000, so the offset is 0. With 3 cards, step 450 is clamped to 100, the total
        // is 300 and the offset is 350.
        LayoutBounds bounds = computeLayout(width, height);
        int step = computeStep(bounds);

        int totalExtent = bounds.extent + step * (getChildCount() - 1);
        // Halving the slack centres the run; the offset goes negative when a single card is longer
        // than the row.
        int offset = (bounds.available - totalExtent) / 2;

        for (int i = 0; i < getChildCount(); i++) {

            View child = getChildAt(i);
            int pos = offset + i * step;

            if (horizontal) {
                // Every child takes the first child's extent and fills the cross axis.
                child.layout(pos, 0, pos + bounds.extent, height);
            } else {
                child.layout(0, pos, width, pos + bounds.extent);
            }
        }

        for (CardHeightListener listener : listeners)
            listener.setCardHeight(getChildAt(0).getHeight() * 4 / 5);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    public final int computeStep(LayoutBounds bounds) {
        int step = 0;
        if (getChildCount() > 1) {
            // Clamped so cards never spread apart beyond touching, and a step of 0 stacks them all
            // when one card already fills the row.
            step = (bounds.available - bounds.extent) / (getChildCount() - 1);
            if (step < 0)
                step = 0;
            if (step > bounds.extent)
                step = bounds.extent;
        }

        return step;
    }

    public void removeAllCards() {
        removeAllViews();
    }

    public final LayoutBounds computeLayout(int width, int height) {
        LayoutBounds bounds = new LayoutBounds();
        // Only the first child is measured, so callers must ensure at least one child; onLayout
        // returns early when there are none.
        if (horizontal) {
            bounds.available = width;
            bounds.extent = measureWidth(getChildAt(0), height);
        } else {
            bounds.available = height;
            bounds.extent = measureHeight(getChildAt(0), width);
        }
        return bounds;
    }

    public void setColorForAllCards(int color) {
        // ImageView.setColorFilter(int) uses SRC_ATOP. It does not update highlightColor, so a
        // later selection change can replace this tint.
        for (int i = 0; i < getChildCount(); i++)
            ((CardView) getChildAt(i)).setColorFilter(color);
    }

    public final int measureWidth(View child, int height) {
        // Exact height with unspecified width lets the card pick its width from its drawable's
        // aspect.
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        return child.getMeasuredWidth();
    }

    public final int measureHeight(View child, int width) {
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return child.getMeasuredHeight();
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    /**
     * available is the row's length along the layout axis; extent is one card's length along it.
     */
    public class LayoutBounds {
        public int available;
        public int extent;
    }
}
