/*
 * Places player frames as equal squares around the center of this view and tints them by a
 * rotation angle. onMeasure sizes every child to a fixed fraction of the parent width. onLayout
 * then centers child i on one of four corner points at a fixed distance from the center.
 * setWatchAngle rotates which entry of watchColors each child gets, and it casts every child to
 * MenchPlayerFrame, so only such frames may be added.
 */
package ir.evnovik.ui.android.game.mench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import evnovik.app.ColorUtils;
import evnovik.app.MenchColor;

public class MenchPlayerLayout extends ViewGroup {

    /**
     * Colors listed in corner order; child i gets entry (angle + i % 4) % 4, so with angle 1 child
     * 0 takes the second entry and child 3 wraps to the first.
     */
    public static final int[] watchColors = {
            MenchColor.third,
            MenchColor.first,
            MenchColor.fourth,
            MenchColor.second
    };

    public MenchPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        // Positions are recomputed only when the bounds change; otherwise children keep where they
        // were last placed.
        if (changed) {
            int center_x = (r - l) / 2;
            int center_y = (b - t) / 2;
            // each player frame sits in one corner around the center
            for (int i = 0; i < getChildCount(); i++) {
                View playerFrame = getChildAt(i);
                int dist = (int) (getMeasuredWidth() * 0.398622047);
                int size = playerFrame.getMeasuredWidth();
                // Children 0 and 1 go left of center, 2 and 3 right; the ty sign puts 0 and 3
                // below and 1 and 2 above, so children 0 to 3 run clockwise from bottom-left.
                int lx = ((i % 4 < 2) ? -1 : 1) * dist + center_x;
                int ty = (((i + 1) % 4 < 2) ? 1 : -1) * dist + center_y;
                // Here lx and ty are still the frame's center, so the right and bottom edges are
                // taken before shifting lx and ty to the top-left corner.
                int rx = lx + size / 2;
                int by = ty + size / 2;
                lx -= size / 2;
                ty -= size / 2;
                playerFrame.layout(lx, ty, rx, by);
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childhood = (int) (width * 0.473425197);
        for (int i = 0; i < getChildCount(); i++) {
            View playerFrame = getChildAt(i);
            playerFrame.measure(MeasureSpec.makeMeasureSpec(childhood, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childhood, MeasureSpec.EXACTLY));
        }
    }

    public void setWatchAngle(int angle){
        for(int i = 0 ; i < getChildCount() ; i++){
            MenchPlayerFrame pf = (MenchPlayerFrame) getChildAt(i);
            pf.setColor(ColorUtils.getColor(getContext(), watchColors[(angle + i%4)%4]));
        }
    }
}
