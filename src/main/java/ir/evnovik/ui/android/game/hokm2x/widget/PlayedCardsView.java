/*
 * Two-player variant of the shared core played-cards widget that overrides the player count to two
 * and supplies its own layout resource for the played cards.
 */
package ir.evnovik.ui.android.game.hokm2x.widget;

import android.content.Context;
import android.util.AttributeSet;

import evnovik.app.Hokm2xLayout;

public class PlayedCardsView extends ir.evnovik.ui.android.game.core.common.cards.PlayedCardsView {
    public PlayedCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getPlayerCount() {
        return 2;
    }

    @Override
    public int getLayoutResourceId() {
        return Hokm2xLayout.playedCards;
    }
}
