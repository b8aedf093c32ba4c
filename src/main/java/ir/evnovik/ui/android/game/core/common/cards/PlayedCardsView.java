/*
 * Shows the cards played to the table, with one CardView per seat. The views come from an inflated
 * layout and are found by the id names groundCard0 to groundCard3. Tricks and single plays are
 * drawn by seat index. setWatchAngle reorders the array so that seat indices line up with the
 * viewing user's position.
 */
package ir.evnovik.ui.android.game.core.common.cards;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import evnovik.app.Card;
import evnovik.app.Layouts;
import evnovik.app.Trick;
import evnovik.app.WatchAngleView;

public class PlayedCardsView extends RelativeLayout implements WatchAngleView {

    public CardView[] cardViews;

    public PlayedCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(
                getLayoutResourceId(), this, true);
        cardViews = new CardView[getPlayerCount()];
        for (int i = 0; i < cardViews.length; i++) {
            // The id is resolved by name at runtime, so the layout must define one groundCardN id
            // for each seat index.
            int id = getResources().getIdentifier("groundCard" + i, "id", getContext().getPackageName());
            cardViews[i] = (CardView) findViewById(id);
        }
        // The Handler binds to the constructing thread's looper, so the layout request runs after
        // construction finishes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    @Override
    public CardView getPlayerCardView(int i) {
        return cardViews[i];
    }

    @Override
    public void showTrick(Trick trick) {
        for (int i = 0; i < cardViews.length; i++)
            cardViews[i].setCard(trick.getCard(i));
    }

    @Override
    public void playCard(int position, Card card) {
        cardViews[position].setCard(card);
        // Raises the latest card above the others so it is drawn on top where cards overlap.
        cardViews[position].bringToFront();
    }

    public int getLayoutResourceId() {
        return Layouts.playedCards;
    }

    public int getPlayerCount() {
        return 4;
    }

    @Override
    public void setWatchAngle(int userPosition) {
        CardView[] oldCardViews = new CardView[getPlayerCount()];
        for (int i = 0; i < cardViews.length; i++)
            oldCardViews[(i + userPosition) % cardViews.length] = cardViews[i];
        cardViews = oldCardViews;
    }

    @Override
    public void setCardHeight(int height) {
        for (CardView cardView : cardViews) {
            ViewGroup.LayoutParams lp = cardView.getLayoutParams();
            // Only the width is set, at two thirds of the height: a height of 300 gives a width of
            // 200.
            lp.width = height * 2 / 3;
            cardView.setLayoutParams(lp);
        }
    }
}
