/*
 * Builds a card stack view from a face-down placeholder card and a flip view that holds a face
 * card over a face-down back card.
 */
package evnovik.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import ir.evnovik.ui.android.game.core.common.cards.CardView;
import ir.evnovik.ui.android.game.shelem2x.widget.CardStackView;
import ir.evnovik.ui.android.widget.FlipView;

public class CardStackLayout extends CardStackView {

    public CardStackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflateViews(Context context, AttributeSet attrs) {
        // The placeholder is added first, so the flip view added later is drawn on top of it.
        CardView placeholder = createCardView(context, attrs);
        placeholder.setCard(Card.BACK);
        placeholderView = placeholder;
        this.addView(placeholderView);

        flipView = new FlipView(context, attrs);
        flipView.setFlipDuration(400);
        flipView.setFlipEnabled(true);
        // Flipping is enabled but not on touch, so the card turns only when code asks, with a flip
        // duration of 400.
        flipView.setFlipOnTouch(false);
        flipView.refresh();
        cardView = createCardView(context, attrs);
        // The face card view is kept in the cardView field so that callers can set its card, while
        // the back view always shows Card.BACK.
        flipView.addView(cardView);
        CardView backCardView = createCardView(context, attrs);
        backCardView.setCard(Card.BACK);
        flipView.addView(backCardView);
        this.addView(flipView);
    }

    public final CardView createCardView(Context context, AttributeSet attrs) {
        CardView cardView = new CardView(context, attrs);
        cardView.setAdjustViewBounds(true);
        // Each card view fills its parent and keeps its image's aspect ratio through adjusted
        // bounds.
        cardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return cardView;
    }
}
