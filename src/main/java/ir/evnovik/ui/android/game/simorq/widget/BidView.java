/*
 * Displays a player's bid as a badge whose layout and drawable theme can be chosen per instance
 * from XML attributes. initAttributes reads an optional layout and a theme suffix, then inflates.
 * setBid picks the text, the color and a drawable looked up by name using the suffix. Value 80
 * gets the red badge, 50 hides the whole view, and any other value shows the bid times five on the
 * green badge.
 */
package ir.evnovik.ui.android.game.simorq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import evnovik.app.BidTarget;
import evnovik.app.ColorUtils;
import evnovik.app.SimorqColors;
import evnovik.app.SimorqIds;
import evnovik.app.SimorqLayouts;
import evnovik.app.SimorqStyleables;
import evnovik.app.BidStringIds;

public class BidView extends ConstraintLayout implements BidTarget {
    public TextView bidText;
    public String themeSuffix;

    public BidView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(@Nullable AttributeSet attrs) {
        int layout_id = SimorqLayouts.bidView;
        if (attrs != null) {
            // Without the layout attribute the default bidView layout is used. setBid builds
            // drawable names from themeSuffix, so drawables named bid_red_ and bid_green_ plus the
            // suffix must exist.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, SimorqStyleables.bidView, 0, 0);
            if (a.hasValue(SimorqStyleables.bidViewLayout)) {
                layout_id = a.getResourceId(SimorqStyleables.bidViewLayout, SimorqLayouts.bidView);
            }
            if (a.hasValue(SimorqStyleables.bidViewSuffix)) {
                themeSuffix = a.getString(SimorqStyleables.bidViewSuffix);
            }
        }
        LayoutInflater.from(getContext()).inflate(layout_id, this, true);
        bidText = findViewById(SimorqIds.bid);
        if (isInEditMode()) {
            // The layout preview shows the 80 case.
            setBid((byte) 80);
        }
    }

    @Override
    public void setBid(byte bid) {
        // Drawables are resolved by name on every call; for example, a suffix of dark would look
        // up bid_red_dark.
        if (bid == 80) {
            bidText.setText(BidStringIds.THEME_TWO);
            bidText.setTextColor(ColorUtils.getColor(getContext(), SimorqColors.bidRedText));
            bidText.setBackgroundResource(getResources().getIdentifier(
                    "bid_red_" + themeSuffix, "drawable", getContext().getPackageName()));
        } else if (bid == 50) {
            setVisibility(INVISIBLE);
            return;
        } else {
            // A raw bid of 30 shows as 150.
            bidText.setText(String.valueOf(bid * 5));
            bidText.setTextColor(ColorUtils.getColor(getContext(), SimorqColors.bidGreenText));
            bidText.setBackgroundResource(getResources().getIdentifier("bid_green_" + themeSuffix, "drawable", getContext().getPackageName()));
        }
        setVisibility(VISIBLE);
    }
}
