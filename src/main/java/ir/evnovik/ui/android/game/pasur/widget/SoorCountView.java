/*
 * A horizontal row of identical icons whose number is set through setCount, which adds or removes
 * image views to match.
 */
package ir.evnovik.ui.android.game.pasur.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import evnovik.app.CountView;
import evnovik.app.PasurDrawable;

public class SoorCountView extends LinearLayout implements CountView {

    public SoorCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public final void initLayout() {
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setCount(int count) {
        if (getChildCount() > count) {
            // Views are removed from the front until exactly count remain; with 5 children and
            // count 2, three are removed, and a count of zero or less empties the row.
            for (int i = getChildCount(); i > count; i--)
                removeViewAt(0);
        } else if (getChildCount() < count) {
            // Missing icons are appended at the end; count 3 on an empty row adds three.
            for (int i = getChildCount(); i < count; i++) {
                ImageView soor = new ImageView(getContext());
                soor.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                soor.setImageResource(PasurDrawable.soor);
                addView(soor);
            }
        }
    }

}
