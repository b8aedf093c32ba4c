/*
 * Score badge that shows the negated point value as centered text with its own background, color
 * and pixel text size; the layout direction is fixed to left-to-right whatever the locale.
 */
package ir.evnovik.ui.android.game.domino.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import evnovik.app.ColorUtils;
import evnovik.app.DominoColors;
import evnovik.app.DominoDimens;
import evnovik.app.DominoDrawables;
import evnovik.app.PointView;

public class ScoreView extends AppCompatTextView implements PointView {
    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    private void initStyle() {
        setBackgroundResource(DominoDrawables.scoreBackground);
        setGravity(Gravity.CENTER);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        setTextColor(ColorUtils.getColor(getContext(), DominoColors.scoreText));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DominoDimens.scoreTextSize));
    }

    @Override
    public void setPoint(int point) {
        // A point of 5 shows as "-5", and -3 shows as "3".
        setText(String.valueOf(-point));
    }
}
