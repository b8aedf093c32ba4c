/*
 * Shows one total number in a text view, inflating either a regular or a large layout picked once
 * from an XML attribute at construction. setTotalPoint writes the number as decimal text, and the
 * layout editor previews 7.
 */
package ir.evnovik.ui.android.game.haftkhan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import evnovik.app.Ids;
import evnovik.app.Layouts;
import evnovik.app.PointAttrs;

/**
 * This view consists of 1 number displaying total points.
 * You can also set total point from code by {@link #setTotalPoint} method.
 */

public class TotalPointView extends ConstraintLayout implements evnovik.app.TotalPointView {

    public TextView totalText;

    public TotalPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        // Stays false when attrs is null or the attribute is missing; the layout choice cannot
        // change after construction.
        boolean large = false;
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, PointAttrs.TOTAL_POINT_ATTRS, 0, 0);
            if (typedArray.hasValue(PointAttrs.LARGE))
                large = typedArray.getBoolean(PointAttrs.LARGE, false);
        }
        LayoutInflater.from(getContext()).inflate(large ? Layouts.TOTAL_POINT_LARGE : Layouts.TOTAL_POINT, this, true);
        // The text view comes from whichever layout was inflated, so both layouts must hold the
        // TOTAL_TEXT id.
        totalText = findViewById(Ids.TOTAL_TEXT);
        if (isInEditMode())
            setTotalPoint(7);
    }

    @Override
    public void setTotalPoint(int point) {
        // String.valueOf writes plain decimal digits, with a leading minus sign for negative
        // totals.
        totalText.setText(String.valueOf(point));
    }

}
