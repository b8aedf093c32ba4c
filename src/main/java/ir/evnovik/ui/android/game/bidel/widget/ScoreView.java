/*
 * Score widget that adapts the PointView contract to TotalPointView by passing each setPoint value
 * on to setTotalPoint unchanged.
 */
package ir.evnovik.ui.android.game.bidel.widget;

import android.content.Context;
import android.util.AttributeSet;

import ir.evnovik.ui.android.game.haftkhan.widget.TotalPointView;

import evnovik.app.PointView;

public class ScoreView extends TotalPointView implements PointView {
    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPoint(int point) {
        setTotalPoint(point);
    }
}
