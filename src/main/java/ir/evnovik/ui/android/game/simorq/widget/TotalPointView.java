/*
 * Text badge that displays a running point total scaled by five, styled once at construction.
 * setPoint uses the negative color for values below zero and the normal color otherwise.
 */
package ir.evnovik.ui.android.game.simorq.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import evnovik.app.AutoSizeText;
import evnovik.app.ColorUtils;
import evnovik.app.SimorqColors;
import evnovik.app.SimorqDrawables;
import evnovik.app.TotalPointApi;

public class TotalPointView extends AppCompatTextView implements TotalPointApi {
    public TotalPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        AutoSizeText.configure(this, 12, 24, 1, 2);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        setGravity(Gravity.CENTER);
        setTypeface(getTypeface(), Typeface.BOLD);
        setTextDirection(TEXT_DIRECTION_LTR);
        setBackgroundResource(SimorqDrawables.totalPointBackground);
        // The preview shows 200, which displays as 1000; at runtime the badge starts at 0.
        if (isInEditMode()) {
            setPoint(200);
        } else {
            setPoint(0);
        }
    }

    @Override
    public void setPoint(int point) {
        // With point -4 the text is -20 in the negative color; zero uses the normal color.
        setText(String.valueOf(point * 5));
        if (point < 0) {
            setTextColor(ColorUtils.getColor(getContext(), SimorqColors.textNegative));
        } else {
            setTextColor(ColorUtils.getColor(getContext(), SimorqColors.textNormal));
        }
    }
}
