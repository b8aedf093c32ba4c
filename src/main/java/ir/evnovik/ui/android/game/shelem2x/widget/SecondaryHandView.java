/*
 * Lays out three CardStackView piles and passes per-index updates, reveals and taps between them
 * and the game side. setHand pushes piles 0 to 2 of a SecondaryHand through updateCard. Each
 * pile's click handler reports its own index to whatever listener is set when the tap happens.
 */
package ir.evnovik.ui.android.game.shelem2x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import evnovik.app.CardPile;
import evnovik.app.SecondaryHand;
import evnovik.app.ShelemIds;
import evnovik.app.ShelemLayouts;

public class SecondaryHandView extends ConstraintLayout implements SecondaryHandApi {
    public CardStackView[] handStacks;
    public SecondaryCardClickListener clickListener;

    public SecondaryHandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context, attrs);
    }

    public void inflateViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(ShelemLayouts.secondaryHand, this, true);
        handStacks = new CardStackView[3];
        handStacks[0] = findViewById(ShelemIds.secondaryStack0);
        handStacks[1] = findViewById(ShelemIds.secondaryStack1);
        handStacks[2] = findViewById(ShelemIds.secondaryStack2);
        // Each handler captures its own final copy of the index and reads clickListener only when
        // tapped. A listener set later, or cleared to null, takes effect without rebinding; with
        // null a tap does nothing.
        for (byte i = 0; i < 3; i++) {
            final byte cardIndex = i;
            handStacks[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onCardClick(cardIndex);
                    }
                }
            });
        }
    }

    @Override
    public void updateCard(byte index, CardPile slot) {
        // The index selects the pile directly, so it must be 0, 1 or 2.
        handStacks[index].update(slot);
    }

    @Override
    public void setHand(SecondaryHand hand) {
        // Only piles 0, 1 and 2 are read, so the hand must provide all three.
        for (byte i = 0; i < 3; i++) {
            updateCard(i, hand.getPile(i));
        }
    }

    @Override
    public void setOnSecondaryCardClickListener(SecondaryCardClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void revealCard(byte index, CardPile slot) {
        handStacks[index].reveal(slot);
    }
}
