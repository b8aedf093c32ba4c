/*
 * Shows the cards played in a trick, one per seat, in a cross turned so that the watching seat's
 * card is at the bottom. The seat count is fixed at 4 by getPlayerCount. onMeasure gives each card
 * an exact height of the parent height / 1.65 and lets the width follow from the image. onLayout
 * then reads the measured width of the first card. playCard, showTrick and clearCards change only
 * the images, and setWatchAngle only stores the seat used at the next layout.
 */
package ir.evnovik.ui.android.game.haftkhan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import ir.evnovik.ui.android.game.core.common.cards.CardView;

import evnovik.app.Card;
import evnovik.app.Trick;
import evnovik.app.WatchAngleView;

public class PlayedCardsView extends ViewGroup implements WatchAngleView {

    public CardView[] cardViews;

    public int watchSeat;

    public PlayedCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The array is sized from getPlayerCount while the view is still being built.
        cardViews = new CardView[getPlayerCount()];
        for (int i = 0; i < cardViews.length; i++) {
            cardViews[i] = new CardView(getContext(), attrs);
            cardViews[i].setAdjustViewBounds(true);
            if (isInEditMode())
                cardViews[i].setCard(Card.BACK);
            addView(cardViews[i]);
        }
        // At runtime the cards start empty, while the layout editor previews card backs.
        if (!isInEditMode())
            clearCards();
    }

    public void clearCards() {
        for (CardView card : cardViews)
            card.setImageDrawable(null);
    }

    @Override
    public void showTrick(Trick trick) {
        for (int i = 0; i < cardViews.length; i++)
            cardViews[i].setCard(trick.getCard(i));
    }

    @Override
    public void setCardHeight(int height) {
        // DO NOTHING
    }

    @Override
    public void setWatchAngle(int watchAngle) {
        // Only stored; it is read by onLayout, so it takes effect at the next layout pass.
        this.watchSeat = watchAngle;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        int width = r - l;
        // Height 330 gives cardHeight 200, topY 65 and bottomY 265, centring the side cards
        // vertically.
        int cardHeight = (int) (height / 1.65f);
        int cardWidth = cardViews[0].getMeasuredWidth();
        int topY = (height - cardHeight) / 2;
        int bottomY = (height - cardHeight) / 2 + cardHeight;
        int leftX = (width - cardWidth) / 2;
        int rightX = (width - cardWidth) / 2 + cardWidth;

        cardViews[watchSeat].layout(leftX, height - cardHeight, rightX, height);
        // The offset is 2 with four seats, so the opposite seat goes on top; with watchSeat 1 that
        // is seat 3.
        cardViews[(watchSeat + (getPlayerCount() == 4 ? 2 : 1)) % getPlayerCount()]
                .layout(leftX, 0, rightX, cardHeight);
        if (getPlayerCount() == 4) {
            // With watchSeat 1, seat 2 goes on the right and seat 0 (from 4 % 4) on the left.
            cardViews[(watchSeat + 1) % 4].layout(width - cardWidth, topY, width, bottomY);
            cardViews[(watchSeat + 3) % 4].layout(0, topY, cardWidth, bottomY);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int cardHeight = (int) (parentHeight / 1.65f);
        for (CardView view : cardViews)
            view.measure(MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(cardHeight, MeasureSpec.EXACTLY));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void playCard(int player, Card card) {
        cardViews[player].setCard(card);
        // Brought to front so the latest card is drawn over the others where they overlap.
        cardViews[player].bringToFront();
    }


    @Override
    public CardView getPlayerCardView(int player) {
        return cardViews[player];
    }

    public int getPlayerCount() {
        return 4;
    }
}
