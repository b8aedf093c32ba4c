/*
 * A text view that applies a background, centered text, a color and a size when constructed, and
 * displays a point value as bare digits.
 */
package ir.evnovik.ui.android.game.pasur.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import evnovik.app.ColorUtils;
import evnovik.app.PasurColor;
import evnovik.app.PasurDimen;
import evnovik.app.PasurDrawable;
import evnovik.app.PointSetter;

public class ScoreView extends AppCompatTextView implements PointSetter {

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    private void initStyle() {
        setBackgroundResource(PasurDrawable.scoreBackground);
        setGravity(Gravity.CENTER);
        setTextColor(ColorUtils.getColor(getContext(), PasurColor.text));
        // getDimension already yields pixels, so the pixel unit avoids scaling the size twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(PasurDimen.scoreTextSize));
    }

    @Override
    public void setPoint(int point) {
        // String.valueOf always gives ASCII digits, whatever the locale.
        setText(String.valueOf(point));
    }
}
