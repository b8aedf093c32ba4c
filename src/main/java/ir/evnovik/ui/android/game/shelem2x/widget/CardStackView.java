/*
 * Shows one pile of cards as a single card face with a placeholder behind it, driven by a CardPile
 * passed in from outside. The constructor builds the child views once through inflateViews. After
 * that, reveal and update only toggle visibility and swap the card shown, and neither keeps a
 * reference to the pile. reveal forces the back side up and then calls flip, while update turns
 * the front side up directly.
 */
package ir.evnovik.ui.android.game.shelem2x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ir.evnovik.ui.android.game.core.common.cards.CardView;
import ir.evnovik.ui.android.widget.FlipView;

import evnovik.app.CardPile;
import evnovik.app.CardStackApi;
import evnovik.app.ShelemIds;
import evnovik.app.ShelemLayouts;

public class CardStackView extends FrameLayout implements CardStackApi {
    public View placeholderView;
    public CardView cardView;
    public FlipView flipView;

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context, attrs);
    }

    public void inflateViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(ShelemLayouts.cardStack, this, true);
        placeholderView = findViewById(ShelemIds.stackPlaceholder);
        cardView = findViewById(ShelemIds.stackCard);
        flipView = findViewById(ShelemIds.stackFlip);
    }

    @Override
    public void reveal(CardPile slot) {
        // A pile of exactly one card hides the placeholder because nothing lies under the top
        // card; any other count shows it.
        if (slot.getCount() == 1) {
            placeholderView.setVisibility(INVISIBLE);
        } else {
            placeholderView.setVisibility(VISIBLE);
        }
        // Resetting to the back side first means the flip always starts from the back, even if the
        // previous card was already face up.
        if (flipView.isFrontSideShown()) {
            flipView.showBackSide();
        }
        cardView.setCard(slot.getTopCard());
        flipView.setVisibility(VISIBLE);
        flipView.flip(true);
    }

    @Override
    public void update(CardPile slot) {
        if (slot.getCount() == 0) {
            placeholderView.setVisibility(INVISIBLE);
            flipView.setVisibility(INVISIBLE);
        } else if (slot.getTopCard().getSuit() == 4) {
            placeholderView.setVisibility(VISIBLE);
            flipView.setVisibility(INVISIBLE);
        } else {
            // Any back side left over is replaced by the front before the new card is set, so no
            // flip is involved here.
            if (flipView.isBackSideShown()) flipView.showFrontSide();
            cardView.setCard(slot.getTopCard());
            flipView.setVisibility(VISIBLE);
        }
    }
}
