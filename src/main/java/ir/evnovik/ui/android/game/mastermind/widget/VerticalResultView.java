/*
 * Lays result pegs out two per row from the view width, centring a lone peg in the last row, and
 * sets its own height to fit the rows.
 */
package ir.evnovik.ui.android.game.mastermind.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalResultView extends HorizontalResultView {
    public VerticalResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = (int) ((r - l) / 2.15f);
        int margin = (int) (width * 0.15f);
        int left;
        int top;
        for (int i = 0; i < count; i++) {
            left = (width + margin) * (i % 2);
            top = (width + margin) * (i / 2);
            // Width 86 gives peg 40 and gap 6, so with 5 pegs the fifth peg sits alone at left 23,
            // top 92.
            if (i == count - 1 && i % 2 == 0) {
                left = ((r - l) - width) / 2;
            }
            getChildAt(i).layout(left, top, left + width, top + width);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (MeasureSpec.getSize(widthMeasureSpec) / 2.15f);
        int columns = count / 2 + count % 2;
        int m = (int) (h * 0.15f);
        // Height ignores the height spec: 5 pegs at width 86 give 3*40 + 2*6 = 132.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), columns * h + Math.max(0, columns - 1) * m);
    }
}
