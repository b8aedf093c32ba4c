/*
 * Shows a guess score as small peg images in columns of two, filled left to right. setSize stores
 * the count and rebuilds that many empty-result children, and set then paints them from a
 * GuessResult. The measure and layout passes size each peg from the view height.
 */
package ir.evnovik.ui.android.game.mastermind.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import evnovik.app.GuessResult;
import evnovik.app.MastermindImages;

public class HorizontalResultView extends ViewGroup {
    public int          count;

    public HorizontalResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void rebuildViews() {
        removeAllViews();
        ImageView v;
        for (int i = 0; i < count; i++) {
            v = new ImageView(getContext());
            v.setImageResource(MastermindImages.emptyResult);
            addView(v);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Peg side is the height over 2.15 with a 15% gap: height 86 gives side 40 and gap 6, so
        // peg 2 starts a new column at left 46, top 0.
        int width = (int) ((b - t) / 2.15f);
        int margin = (int) (width * 0.15f);
        int left;
        int top;
        for (int i = 0; i < count; i++) {
            left = (width + margin) * (i / 2);
            top = (width + margin) * (i % 2);
            getChildAt(i).layout(left, top, left + width, top +width);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (MeasureSpec.getSize(heightMeasureSpec) / 2.15f);
        // Width spans ceil(count/2) columns and the gaps between them: 5 pegs at height 86 need
        // 3*40 + 2*6 = 132.
        int lines = count / 2 + count % 2;
        int m = (int) (h * 0.15f);
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(lines * h + Math.max(0, lines - 1) * m, MeasureSpec.EXACTLY),
            heightMeasureSpec
        );
    }

    public void set(GuessResult card) {
        int resId;
        ImageView v;
        for (int i = 0; i < count; i++) {
            resId = MastermindImages.emptyResult;
            // Exact hits take the first slots, colour hits the next ones and the rest stay empty:
            // 2 exact and 1 colour over 4 pegs give exact, exact, colour, empty.
            if (i < card.exactCount())
                resId = MastermindImages.exactResult;
            else if (i < card.exactCount() + card.colorCount())
                resId = MastermindImages.colorResult;
            v = (ImageView) getChildAt(i);
            v.setImageResource(resId);
        }
    }

    public void setSize(int size) {
        if (count != size) {
            count = size;
            rebuildViews();
        }
    }
}
