/*
 * Centered label for a bid value: setBid hides it for 50, shows a fixed string for 80, and
 * otherwise shows the bid times five.
 */
package ir.evnovik.ui.android.game.shelem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import evnovik.app.BidViewResources;
import evnovik.app.ColorUtils;
import evnovik.app.DimenIds;
import evnovik.app.TextColorIds;
import evnovik.app.BidStringIds;

public class BidView extends AppCompatTextView {
    public BidView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyStyle();
    }

    private void applyStyle() {
        setTextColor(ColorUtils.getColor(getContext(), TextColorIds.TEXT_COLOR));
        setBackgroundResource(BidViewResources.BACKGROUND);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.BID_TEXT_SIZE));
    }

    public void setBid(byte bid) {
        if (bid == 50) {
            // Text and color keep their previous values while the label is hidden.
            setVisibility(INVISIBLE);
        } else {
            // The two visible cases use different colors: 80 uses the color applyStyle sets, and
            // other values use the alternate color; for example, bid 20 shows "100" in the
            // alternate color.
            if (bid == 80) {
                setText(BidStringIds.THEME_TWO);
                setTextColor(ColorUtils.getColor(getContext(), TextColorIds.TEXT_COLOR));
            } else {
                setText(String.valueOf(bid * 5));
                setTextColor(ColorUtils.getColor(getContext(), TextColorIds.ALT_TEXT_COLOR));
            }
            setVisibility(VISIBLE);
        }
    }
}
