/*
 * A text view that styles itself on construction and shows a point value followed by a fixed
 * label.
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
import evnovik.app.PointSetter;

public class PasurSetPointView extends AppCompatTextView implements PointSetter {

    public PasurSetPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    private void initStyle() {
        setTextColor(ColorUtils.getColor(getContext(), PasurColor.text));
        // getDimension already returns pixels, so the pixel unit keeps the size from being scaled
        // a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(PasurDimen.setPointTextSize));
        setTextDirection(TEXT_DIRECTION_LTR);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setPoint(int point) {
        // String.format uses the default locale, so %d may render digits in that locale's numeral
        // system.
        setText(String.format("%d امتیاز", point));
    }
}
