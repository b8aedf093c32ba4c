/*
 * Swaps the meld card factory so the inherited hand builds RimMeldCardView items and passes them
 * the compact flag, which the base factory ignores.
 */
package ir.evnovik.ui.android.game.rim.widget;

import android.content.Context;
import android.util.AttributeSet;

import ir.evnovik.ui.android.game.rummy.widget.RummyHandView;

import evnovik.app.RimMeldCardView;

public class RimHandView extends RummyHandView {
    public RimHandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RimMeldCardView newMeldCardView(boolean compactMode) {
        return new RimMeldCardView(getContext(), compactMode);
    }
}
