/*
 * Inflates the central play area: a top card, a deck with a highlight overlay, and two flip views
 * showing direction arrows. updateTopCard loads arrow images matching the card's suit.
 * setDirection flips the arrows only when the shown side disagrees with the requested direction.
 * Deck clicks go to an optional listener.
 */
package ir.evnovik.ui.android.game.uno.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.evnovik.ui.android.game.core.common.cards.CardView;
import ir.evnovik.ui.android.widget.FlipView;

import evnovik.app.Ids;
import evnovik.app.Drawables;
import evnovik.app.Card;
import evnovik.app.Layouts;

public class GroundView extends LinearLayout implements GroundSurface {
    public CardView topCard;
    public FlipView firstArrowFlip, secondArrowFlip;
    public View deckView, deckOverlay;
    public DeckClickListener deckClickListener;
    /**
     * Starts at -1, so the first card with a different suit loads the arrows. Later calls reload
     * only when the suit changes.
     */
    public int lastArrowIndex = -1;

    public GroundView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    @Override
    public View getDeckView() {
        return this.deckView;
    }

    @Override
    public CardView getTopCardView() {
        return this.topCard;
    }

    @Override
    public void setDeckClickListener(DeckClickListener listener) {
        this.deckClickListener = listener;
    }

    @Override
    public void updateTopCard(Card card) {
        this.topCard.setCard(card);

        if(card.getSuit()!= lastArrowIndex) {
            lastArrowIndex = card.getSuit();
            // The drawable is looked up by name from the suit, e.g. suit 2 gives "uno_arrow2".
            // Both faces of both flips get the same image, so only the flip state shows direction.
            int id = getResources().getIdentifier("uno_arrow" + lastArrowIndex,
                    "drawable",getContext().getPackageName());

            ((ImageView)firstArrowFlip.getChildAt(0)).setImageResource(id);
            ((ImageView)firstArrowFlip.getChildAt(1)).setImageResource(id);

            ((ImageView)secondArrowFlip.getChildAt(0)).setImageResource(id);
            ((ImageView)secondArrowFlip.getChildAt(1)).setImageResource(id);
        }
    }

    @Override
    public void setDirection(boolean clockWise) {
        // The front side means clockwise. Calling twice with the same value flips nothing the
        // second time. Only the first flip is checked, so the two must stay in step; they are
        // reset and flipped together.
        if((clockWise && firstArrowFlip.isBackSideShown())
                || (!clockWise && firstArrowFlip.isFrontSideShown())){
            firstArrowFlip.flip();
            secondArrowFlip.flip();
        }
    }

    @Override
    public void showDeckHighlight() {
        // The background and the overlay are switched together here and in hideDeckHighlight.
        this.deckView.setBackgroundResource(Drawables.deckHighlight);
        deckOverlay.setVisibility(VISIBLE);
    }

    @Override
    public void hideDeckHighlight() {
        this.deckView.setBackground(null);
        deckOverlay.setVisibility(INVISIBLE);
    }

    public final void initViews() {
        // Inflating into this layout must come first; the findViewById calls below depend on it.
        LayoutInflater.from(getContext()).inflate(Layouts.groundView,this,true);

        setOrientation(LinearLayout.VERTICAL);

        firstArrowFlip= findViewById(Ids.firstArrow);
        secondArrowFlip = findViewById(Ids.secondArrow);
        topCard = findViewById(Ids.topCard);
        deckView = findViewById(Ids.deck);
        deckOverlay = findViewById(Ids.deckOverlay);

        // Turning off flip-on-touch keeps direction changes only in setDirection.
        firstArrowFlip.setFlipOnTouch(false);
        firstArrowFlip.reset();
        secondArrowFlip.setFlipOnTouch(false);
        secondArrowFlip.reset();

        deckView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can be set after inflation, so it is checked on each click.
                if(deckClickListener==null)
                    return;

                deckClickListener.onDeckClick();
            }
        });
    }

}
