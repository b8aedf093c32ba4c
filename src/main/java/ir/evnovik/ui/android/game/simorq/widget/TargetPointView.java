/*
 * Small badge that shows a target point value times five and stays hidden until show is called. In
 * the layout preview it starts visible with 30, which displays as 150.
 */
package ir.evnovik.ui.android.game.simorq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import evnovik.app.SimorqDrawables;
import evnovik.app.SimorqIds;
import evnovik.app.SimorqLayouts;
import evnovik.app.TargetPointApi;

public class TargetPointView extends LinearLayout implements TargetPointApi {
    public TextView pointText;

    public TargetPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    public void hide() {
        // INVISIBLE keeps the badge's space in the layout, unlike GONE.
        setVisibility(INVISIBLE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(SimorqLayouts.targetPoint, this, true);
        pointText = findViewById(SimorqIds.targetPoint);
        setBackgroundResource(SimorqDrawables.targetPointBackground);
        if (isInEditMode()) {
            setPoint(30);
        } else {
            hide();
        }
    }

    @Override
    public void setPoint(int point) {
        // Only the text changes; visibility is left as it is.
        pointText.setText(String.valueOf(point * 5));
    }
}
