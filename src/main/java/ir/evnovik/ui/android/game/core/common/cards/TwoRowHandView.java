/*
 * Splits one hand across two SingleRowHandView rows stacked in a FrameLayout, overlapping by
 * layoutMode and splitRatio. The full CardList is kept here. setCards and removeCards re-split the
 * whole list through distributeCards, while addCard and removeCard change a single row.
 * cardsPerRow is computed only in onLayout, so a distribution done before the first layout sees 0
 * and splits the cards evenly. Queries, selection and highlight calls are forwarded to both rows.
 */
package ir.evnovik.ui.android.game.core.common.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

import evnovik.app.Card;
import evnovik.app.CardHeightListener;
import evnovik.app.CardList;
import evnovik.app.DrawableResIds;
import evnovik.app.Styleables;

public class TwoRowHandView extends FrameLayout implements CardHand {

    public SingleRowHandView firstRow;
    public SingleRowHandView secondRow;
    /**
     * The list given to setCards is kept and sorted as the same object, not copied.
     */
    public CardList cards;
    public int layoutMode = LAYOUT_TOP_BIG;
    /**
     * Computed in onLayout; 0 until the first non-empty layout.
     */
    public int cardsPerRow;
    public int cardBack;
    public int background;
    public boolean fillSecondFirst;
    public boolean sortDisabled;
    /**
     * The rows are offset by size / splitRatio: with 4, each row gets three quarters of the
     * height.
     */
    public int splitRatio = 4;

    public TwoRowHandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        // The rows are created after readAttributes so they get the configured card back,
        // background and orientation.
        firstRow = new SingleRowHandView(getContext(), cardBack, background);
        firstRow.setHorizontal(isHorizontal());
        addView(firstRow);
        secondRow = new SingleRowHandView(getContext(), cardBack, background);
        secondRow.setHorizontal(isHorizontal());
        addView(secondRow);
        if (isInEditMode()) {
            setCards(new CardList().sample(13));
        }
    }

    /**
     * When fillSecondFirst is false, secondRow is filled first.
     */
    private SingleRowHandView getFirstHandToFill() {
        return fillSecondFirst ? firstRow : secondRow;
    }

    private SingleRowHandView getSecondHandToFill() {
        return fillSecondFirst ? secondRow : firstRow;
    }

    @Override
    public CardView getCardViewAt(int index) {
        // The index is taken from the full card list, not from child order within either row.
        if (cards != null && index >= 0 && index < cards.size())
            return findCardView(cards.get(index));
        else
            return null;
    }

    @Override
    public void addCard(Card card) {
        if (cards == null)
            cards = new CardList();
        cards.add(card);
        // A card goes to the other row only when the row filled first already has cardsPerRow
        // cards and at least as many as the other. Example with cardsPerRow 8: counts 8 and 5 send
        // the card to the other row, and 8 and 9 keep it in the first.
        if (getFirstHandToFill().getChildCount() >= cardsPerRow
                && getFirstHandToFill().getChildCount() >= getSecondHandToFill().getChildCount())
            getSecondHandToFill().addCard(card);
        else
            getFirstHandToFill().addCard(card);
    }

    @Override
    public void clearHighlights() {
        secondRow.clearHighlights();
        firstRow.clearHighlights();
    }

    @Override
    public void removeCards(List<Card> cards) {
        // removeAll drops every equal card, and both rows are rebuilt from what is left.
        this.cards.removeAll(cards);
        distributeCards();
    }

    public int getCardCount() {
        return cards.size();
    }

    @Override
    public CardList getSelectedCards() {
        // The selection comes back with firstRow's cards before secondRow's.
        CardList result = firstRow.getSelectedCards();
        result.addAll(secondRow.getSelectedCards());
        return result;
    }

    @Override
    public int getSelectionSize() {
        return firstRow.getSelectionSize() + secondRow.getSelectionSize();
    }

    @Override
    public void addListener(CardHeightListener listener) {
        // Only secondRow gets height listeners, so the reported height is that row's.
        secondRow.addListener(listener);
    }

    @Override
    public void removeCard(Card card) {
        // For a known card, the card leaves the list and the row holding its view.
        if (cards != null && cards.contains(card)) {
            cards.remove(card);
            if (firstRow.findCardView(card) != null)
                firstRow.removeCard(card);
            else
                secondRow.removeCard(card);
        } else {
            // For an unknown card, one Card.BACK entry leaves the list. A view is removed from
            // whichever row matches the card, otherwise a back from firstRow if it has children,
            // else from secondRow.
            if (cards != null && cards.contains(Card.BACK))
                cards.remove(Card.BACK);
            if (firstRow.findCardView(card) != null)
                firstRow.removeCard(card);
            else if (secondRow.findCardView(card) != null)
                secondRow.removeCard(card);
            else if (firstRow.getChildCount() > 0)
                firstRow.removeCard(Card.BACK);
            else
                secondRow.removeCard(Card.BACK);
        }
    }

    @Override
    public void highlightCard(Card card, int color) {
        secondRow.highlightCard(card, color);
        firstRow.highlightCard(card, color);
    }

    @Override
    public void toggleSelection(Card card) {
        firstRow.toggleSelection(card);
        secondRow.toggleSelection(card);
    }

    @Override
    public void clearSelection() {
        secondRow.clearSelection();
        firstRow.clearSelection();
    }

    @Override
    public void setCards(CardList cards) {
        this.cards = cards;
        if (!sortDisabled)
            Collections.sort(this.cards);
        distributeCards();
    }

    @Override
    public void disableSorting() {
        sortDisabled = true;
        // Passed on so the rows do not reorder the sublists they receive.
        firstRow.disableSorting();
        secondRow.disableSorting();
    }

    @Override
    public CardView findCardView(Card card) {
        CardView result = firstRow.findCardView(card);
        if (result == null)
            result = secondRow.findCardView(card);
        return result;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        int width = r - l;
        int height = b - t;

        // A zero size skips layout and leaves cardsPerRow unchanged.
        if (height == 0 || width == 0)
            return;

        // Example: height 400 with ratio 4 gives 100. In LAYOUT_TOP_BIG, firstRow spans 0 to 300
        // and secondRow 100 to 400.
        int split = isHorizontal() ? height / splitRatio : width / splitRatio;

        switch (layoutMode) {
            case LAYOUT_TOP_BIG:
                firstRow.layout(0, 0, width, height - split);
                secondRow.layout(0, split, width, height);
                break;
            case LAYOUT_BOTTOM_BIG:
                firstRow.layout(0, split, width, height);
                secondRow.layout(0, 0, width, height - split);
                break;
            case LAYOUT_LEFT_BIG:
                firstRow.layout(0, 0, width - split, height);
                secondRow.layout(split, 0, width, height);
                break;
            case LAYOUT_RIGHT_BIG:
                firstRow.layout(split, 0, width, height);
                secondRow.layout(0, 0, width - split, height);
                break;
            // For any other mode value the rows are not laid out.
            default:
                break;
        }

        if (isHorizontal()) {
            // Assumes cards with width 0.71 times their height, overlapping by half a card. A row
            // height of 300 gives a card about 213 wide and a step of 106, so a 1000-wide row fits
            // (1000 - 213) / 106 + 1 = 8 cards. The new value takes effect only at the next
            // distribution or addCard.
            cardsPerRow = (width - (int) ((height - split) * .71f))
                    / ((int) (((height - split) * .71f) * 0.5f)) + 1;
        } else {
            cardsPerRow = (height - (int) ((width - split) / .71f))
                    / ((int) (((width - split) / 0.71f) * 0.5f)) + 1;
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        cardBack = DrawableResIds.defaultCardSheet;
        background = android.R.drawable.dialog_holo_light_frame;
        // layoutMode is reset here, but splitRatio keeps its field default of 4 unless the
        // attribute is set.
        layoutMode = LAYOUT_TOP_BIG;

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleables.TwoRowHandView, 0, 0);

            if (a.hasValue(Styleables.TwoRowHandView_layoutMode))
                layoutMode = a.getInt(Styleables.TwoRowHandView_layoutMode, LAYOUT_TOP_BIG);

            if (a.hasValue(Styleables.TwoRowHandView_fillSecondFirst))
                fillSecondFirst = a.getBoolean(Styleables.TwoRowHandView_fillSecondFirst, false);

            if (a.hasValue(Styleables.TwoRowHandView_cardBack))
                cardBack = a.getResourceId(Styleables.TwoRowHandView_cardBack, cardBack);

            if (a.hasValue(Styleables.TwoRowHandView_background))
                background = a.getResourceId(Styleables.TwoRowHandView_background,
                        android.R.drawable.dialog_holo_light_frame);

            if (a.hasValue(Styleables.TwoRowHandView_splitRatio))
                splitRatio = a.getInteger(Styleables.TwoRowHandView_splitRatio, 4);

            a.recycle();
        }
    }

    public final boolean isHorizontal() {
        // Top and bottom modes stack the rows vertically with horizontal rows; left and right
        // modes use vertical rows.
        return (layoutMode == LAYOUT_TOP_BIG) || (layoutMode == LAYOUT_BOTTOM_BIG);
    }

    public final void distributeCards() {
        // Examples with cardsPerRow 8: 13 cards split 8 and 5; 20 cards would leave 12 > 8, so
        // they split 10 and 10; 7 cards all go to one row and the other is emptied.
        int firstCount = cardsPerRow;
        if (firstCount > cards.size())
            firstCount = cards.size();
        if (cards.size() - firstCount > firstCount)
            firstCount = cards.size() / 2 + cards.size() % 2;

        // The sublist is wrapped in a new CardList before it is handed to the row.
        getFirstHandToFill().setCards(new CardList(cards.subList(0, firstCount)));
        if (firstCount < cards.size())
            getSecondHandToFill().setCards(new CardList(cards.subList(firstCount, cards.size())));
        else
            getSecondHandToFill().removeAllCards();
    }

    public void setColorForAllCards(int color) {
        secondRow.setColorForAllCards(color);
        firstRow.setColorForAllCards(color);
    }

    @Override
    public void setOnClickListener(CardHand.OnCardClickListener clickListener) {
        firstRow.setOnClickListener(clickListener);
        secondRow.setOnClickListener(clickListener);
    }

    /**
     * These are the integer values read from the layoutMode attribute.
     */
    public static final int LAYOUT_LEFT_BIG = 1;
    public static final int LAYOUT_RIGHT_BIG = 3;
    public static final int LAYOUT_TOP_BIG = 0;
    public static final int LAYOUT_BOTTOM_BIG = 2;
}
