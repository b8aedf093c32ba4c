/*
 * Text view that shows a single integer score, styled once at construction with a fixed
 * background, centered text, a resource color and a pixel text size taken from resources.
 */
package ir.evnovik.ui.android.game.hearts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import evnovik.app.ColorUtils;
import evnovik.app.HeartsColor;
import evnovik.app.HeartsDimen;
import evnovik.app.HeartsDrawable;
import evnovik.app.PointView;

public class ScoreView extends AppCompatTextView implements PointView {
    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        setBackgroundResource(HeartsDrawable.scoreBackground);
        setGravity(Gravity.CENTER);
        setTextColor(ColorUtils.getColor(getContext(), HeartsColor.scoreText));
        // The dimension from resources is already in pixels, so it is passed with COMPLEX_UNIT_PX
        // to avoid scaling it a second time as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(HeartsDimen.scoreTextSize));
    }

    @Override
    public void setPoint(int point) {
        setText(String.valueOf(point));
    }
}
