/*
 * Lays out up to four played-card views around an anchor at three fifths of the width and half the
 * height. onMeasure sizes the cards so each column fills its side of the anchor. onLayout then
 * uses the watching seat to choose top or bottom for each card.
 */
package ir.evnovik.ui.android.game.simorq2x.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PlayedCardsView extends ir.evnovik.ui.android.game.haftkhan.widget.PlayedCardsView {

    public PlayedCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // With r-l of 500, w5 is 300. A left card measured 300 wide starts at x 0, and a right
        // card 200 wide ends at 500.
        int w = r - l;
        int h = b - t;
        int w5 = w *3/5;
        int h2 = h/2;

        // each card takes a quadrant around (3/5 width, half height), chosen relative to the watching seat
        for (int i=0; i<cardViews.length;i++){
            int ix = watchSeat + i;
            // The first term is 0 or 1 and only flips top/bottom. The second puts cards 2 and up
            // in the right column. With watchSeat 1, card 0 gives ix 1 (top-left), card 1 gives ix
            // 0 (bottom-left) and card 2 gives ix 3 (top-right).
            ix = (ix) % 2 + (i >= 2 ? 2 : 0);

            int x, y;
            int viewWidth = cardViews[i].getMeasuredWidth();
            int viewHeight = cardViews[i].getMeasuredHeight();

            // Left cards end at the anchor and right cards start there; odd ix sits above the
            // half-height line.
            x = w5 - (ix < 2 ? viewWidth : 0);
            y = h2 - (ix%2==1 ? viewHeight : 0);
            cardViews[i].layout(x,y,
                    x + viewWidth,y + viewHeight);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int w5 = w *3/5;
        int w2 = w *2/5;
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int h2 = h/2;

        // The first two cards get the left three fifths and the rest the right two fifths, so the
        // widths match the columns in onLayout.
        for (int i=0; i<cardViews.length;i++){
            cardViews[i].measure(MeasureSpec.makeMeasureSpec(i<2?w5:w2, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h2, MeasureSpec.AT_MOST));
        }
    }
}
