/*
 * Holds four CardView slots for the cards played to the table, indexed by positions 0 to 3.
 * Callers can place single cards, fill all slots from a trick, size the slots, and remap positions
 * for the viewer's angle. Every method goes through the cardViews array, so after setWatchAngle
 * the same position numbers reach different on-screen views. Slots 0 and 1 and slots 2 and 3 form
 * two pairs that are sized and rotated separately.
 */
package ir.evnovik.ui.android.game.shelem2x.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.evnovik.ui.android.game.core.common.cards.CardView;

import evnovik.app.Card;
import evnovik.app.WatchAngleView;
import evnovik.app.ShelemIds;
import evnovik.app.ShelemLayouts;
import evnovik.app.Trick;

public class PlayedCardsView extends ConstraintLayout implements WatchAngleView {
    public CardView cardViews[];

    public PlayedCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }


    private void bindViews() {
        LayoutInflater.from(getContext()).inflate(ShelemLayouts.playedCards, this, true);
        // Array order ties each position to a layout id until setWatchAngle reorders it.
        cardViews = new CardView[4];
        cardViews[0] = findViewById(ShelemIds.playedCard0);
        cardViews[1] = findViewById(ShelemIds.playedCard1);
        cardViews[2] = findViewById(ShelemIds.playedCard2);
        cardViews[3] = findViewById(ShelemIds.playedCard3);
        // In the layout preview every slot shows the card back, so the design is visible without
        // game data.
        if (isInEditMode()) {
            for (CardView view : cardViews) {
                view.setCard(Card.BACK);
            }
        }
        // The layout request is queued on the thread's message queue instead of being made during
        // construction.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    @Override
    public CardView getPlayerCardView(int id) {
        return cardViews[id];
    }

    @Override
    public void playCard(int pos, Card card) {
        cardViews[pos].setCard(card);
    }

    @Override
    public void showTrick(Trick trick) {
        // Trick position i goes to slot i, so the trick must answer getCard for 0 to 3.
        for (int i = 0; i < cardViews.length; i++) {
            cardViews[i].setCard(trick.getCard(i));
        }
    }

    @Override
    public void setCardHeight(int cardHeight) {
        ViewGroup.LayoutParams layoutParams;
        for (int pos = 0; pos < 4; pos++) {
            layoutParams = cardViews[pos].getLayoutParams();
            // Slots 0 and 1 get two thirds of the card height as width, and slots 2 and 3 get half
            // of it; with cardHeight 150 the widths are 100 and 75. Only the width changes.
            if (pos < 2)
                layoutParams.width = (2 * cardHeight) / 3;
            else
                layoutParams.width = cardHeight / 2;
            cardViews[pos].setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setWatchAngle(int angle) {
        int newPos;
        CardView[] newCardViews = new CardView[4];
        // Each pair is rotated within itself by the angle modulo 2. With angle 1, the views at 0
        // and 1 swap and the views at 2 and 3 swap with them; an even angle keeps the order. The
        // shift applies to the current array, so two calls with angle 1 restore the starting
        // order.
        for (int i = 0; i < 2; i++) {
            newPos = (i + angle) % 2;
            newCardViews[newPos] = cardViews[i];
            newCardViews[newPos + 2] = cardViews[i + 2];
        }
        cardViews = newCardViews;
    }
}
