/*
 * Text button that shows one bid value and styles itself for its state. setBid stores the raw bid
 * and shows either the pass label for 80 or the bid times five. setEnabled swaps between the
 * enabled and disabled styles. A later setEnabled(true) replaces the red pass style with the
 * normal one, so the order of setBid and setEnabled decides the final look.
 */
package ir.evnovik.ui.android.game.simorq.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import evnovik.app.AutoSizeText;
import evnovik.app.ColorUtils;
import evnovik.app.SimorqColors;
import evnovik.app.SimorqDrawables;
import evnovik.app.SimorqStrings;

public class BidButton extends AppCompatTextView {
    public int bid;

    public BidButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButton();
    }

    private void initButton() {
        // Auto sizing is set up, and the text is forced into one centered bold line read left to
        // right, whatever the layout direction.
        AutoSizeText.configure(this, 12, 20, 1, 2);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        setGravity(Gravity.CENTER);
        setTypeface(getTypeface(), Typeface.BOLD);
        setTextDirection(TEXT_DIRECTION_LTR);
        setMaxLines(1);
        applyEnabledStyle();
    }

    public int getBid() {
        return bid;
    }

    /**
     * The stored bid stays in raw units and only the label is scaled, so bid 24 shows 120 while
     * getBid still returns 24. Value 80 is the pass marker and gets the pass text and the red
     * style.
     */
    public void setBid(int bid) {
        this.bid = bid;
        if (bid == 80) {
            setText(getResources().getString(SimorqStrings.bidPass));
            applyRedStyle();
        } else {
            setText(String.valueOf(bid * 5));
            applyEnabledStyle();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The style follows the enabled state on every call.
        super.setEnabled(enabled);
        if (enabled) {
            applyEnabledStyle();
        } else {
            applyDisabledStyle();
        }
    }

    public final void applyEnabledStyle() {
        setBackgroundResource(SimorqDrawables.bidButton);
        setTextColor(ColorUtils.getColor(getContext(), SimorqColors.textNormal));
    }

    public final void applyDisabledStyle() {
        setBackgroundResource(SimorqDrawables.bidButtonDisabled);
        setTextColor(Color.parseColor("#545454"));
    }

    public final void applyRedStyle() {
        setBackgroundResource(SimorqDrawables.bidButtonRed);
        setTextColor(ColorUtils.getColor(getContext(), SimorqColors.bidRedText));
    }
}
