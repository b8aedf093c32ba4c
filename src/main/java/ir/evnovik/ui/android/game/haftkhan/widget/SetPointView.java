/*
 * Shows a score from 0 to 7 as small rectangles set in two staggered lines, horizontal by default
 * or vertical by XML attribute. onMeasure forces the length to three times the thickness. onLayout
 * then sizes each rectangle from the thickness so that four pairs fill the length exactly.
 * setSetPoint makes the first point children visible and hides the rest.
 */
package ir.evnovik.ui.android.game.haftkhan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import evnovik.app.PanelDrawables;
import evnovik.app.PointAttrs;
import evnovik.app.SetPointListener;

/**
 * This view consists of 7 rectangles.
 * Each rectangle represent a point. By default it is horizontal.
 * Set {@link PointAttrs#VERTICAL} to true, to make it vertical.
 * You can also set point from code by {@link #setSetPoint} method.
 */

public class SetPointView extends ViewGroup implements SetPointListener {

    public boolean vertical;

    public SetPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        for (int i = 0; i < 7; i++) {
            View view = new View(context);
            view.setBackgroundResource(PanelDrawables.POINT);
            view.setVisibility(View.INVISIBLE);
            addView(view);
        }
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, PointAttrs.ATTRS, 0, 0);
            if (ta.hasValue(PointAttrs.VERTICAL))
                vertical = ta.getBoolean(PointAttrs.VERTICAL, false);
        }
        // The layout editor previews all seven points.
        if (isInEditMode())
            setSetPoint(7);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Two rectangles and one gap span the thickness, 2 + 0.2 = 2.2 sides: thickness 110 gives
        // side 50, long 75 and space 10.
        int pointSide = (int) ((vertical ? (r - l) : (b - t)) / 2.2f);
        int pointLong = (int) (pointSide * 1.5f);
        int space = (int) (pointSide * 0.2f);

        // Point i goes to line i % 2 and pair i / 2, so seven points fill pairs 0 to 3, and the
        // last pair holds only point 6.
        for (int i = 0; i < 7; i++) {
            int column = i % 2;
            int row = i / 2;
            if (vertical)
                column = (column + 1) % 2;
            int parentSpace = column * (pointSide + space);
            int childSpace = row * (pointLong + space);
            if (vertical) {
                getChildAt(i).layout(parentSpace, childSpace,
                        parentSpace + pointSide, childSpace + pointLong);
            } else {
                // Horizontal points are placed from the right edge leftward: with width 330, point
                // 2 (pair 1, offset 85) spans 170 to 245.
                getChildAt(i).layout(r - l - childSpace - pointLong, parentSpace,
                        r - l - childSpace, parentSpace + pointSide);
            }

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // Forcing a 3:1 shape makes four pairs fit exactly: thickness 110 gives length 330 = 4 *
        // 75 + 3 * 10. Both specs are made EXACTLY whatever mode the parent gave.
        if (vertical)
            h = w * 3;
        else
            w = h * 3;
        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    public void setSetPoint(int point) {
        for (int i = 0; i < 7; i++) {
            // Values of 7 or more show every point, and 0 or less shows none.
            if (i < point)
                getChildAt(i).setVisibility(View.VISIBLE);
            else
                getChildAt(i).setVisibility(View.INVISIBLE);
        }
    }

}
