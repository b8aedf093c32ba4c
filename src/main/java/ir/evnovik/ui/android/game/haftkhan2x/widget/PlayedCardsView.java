/*
 * Two-player variant of the shared played-cards widget that keeps the parent's constructor and
 * only reports a player count of two.
 */
package ir.evnovik.ui.android.game.haftkhan2x.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PlayedCardsView extends ir.evnovik.ui.android.game.haftkhan.widget.PlayedCardsView {
    public PlayedCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getPlayerCount() {
        return 2;
    }
}
