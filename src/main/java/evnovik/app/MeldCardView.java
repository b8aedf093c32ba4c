package evnovik.app;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import ir.evnovik.ui.android.game.core.common.cards.CardView;

/**
 * A card of a meld in a gin rummy hand, marked below with its meld's colour.
 */
public class MeldCardView extends FrameLayout implements CardViewProvider {
    /**
     * Four colours cycle by meld id: meld 5 gets the second (5 % 4 = 1). A negative id would index
     * below zero.
     */
    public static final int[] MELD_COLORS = {Color.rgb(0x2E, 0x7D, 0x32), Color.rgb(0x15, 0x65, 0xC0), Color.rgb(0xEF, 0x6C, 0x00), Color.rgb(0x6A, 0x1B, 0x9A)};
    public final CardView cardView;
    public final View meldMark;
    public int meldId;

    public MeldCardView(Context context) {
        super(context);
        cardView = new CardView(context, DrawableResIds.defaultCardSheet);
        cardView.setAdjustViewBounds(true);
        // The card fills the height; adjustViewBounds lets its width follow its proportions.
        addView(cardView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        meldMark = new View(context);
        // A 4dp strip: at density 2.5 it is 10 pixels, truncated to an int.
        int height = (int) (4 * context.getResources().getDisplayMetrics().density);
        addView(meldMark, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
    }

    @Override
    public CardView getCardView() {
        return cardView;
    }

    public void setCard(Card card) {
        cardView.setCard(card);
    }

    public void setMeldId(int meldId) {
        this.meldId = meldId;
        meldMark.setBackgroundColor(MELD_COLORS[meldId % MELD_COLORS.length]);
    }
}
