/*
 * Centered score label that shows the value times five; for example, 7 becomes "35".
 */
package ir.evnovik.ui.android.game.shelem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import evnovik.app.ColorUtils;
import evnovik.app.DimenIds;
import evnovik.app.TextColorIds;

public class ShelemPointView extends AppCompatTextView {
    public ShelemPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    private void applyStyle() {
        setTextColor(ColorUtils.getColor(getContext(), TextColorIds.TEXT_COLOR));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenIds.POINT_TEXT_SIZE));
        // Forced left-to-right so a negative score such as -3, shown as "-15", keeps its sign on
        // the left in right-to-left layouts.
        setTextDirection(View.TEXT_DIRECTION_LTR);
        setGravity(Gravity.CENTER);
    }

    public void setPoint(int point) {
        setText(String.valueOf(point * 5));
    }
}
