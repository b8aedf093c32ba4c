/*
 * Centered score label styled by updateStyle, which the constructor calls and subclasses may
 * override; setPoint shows the number unchanged.
 */
package ir.evnovik.ui.android.game.rummy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import evnovik.app.ColorUtils;
import evnovik.app.PointView;
import evnovik.app.ScoreColorIds;
import evnovik.app.ScoreDimenIds;
import evnovik.app.ScoreResources;

public class ScoreView extends AppCompatTextView implements PointView {
    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateStyle();
    }

    public void updateStyle() {
        setBackgroundResource(ScoreResources.BACKGROUND);
        setGravity(Gravity.CENTER);
        setTextColor(ColorUtils.getColor(getContext(), ScoreColorIds.TEXT_COLOR));
        // getDimension already returns pixels, so the size is set in px to keep it from being
        // scaled a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(ScoreDimenIds.TEXT_SIZE));
    }

    @Override
    public void setPoint(int point) {
        setText(String.valueOf(point));
    }
}
