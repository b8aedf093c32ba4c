package evnovik.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the line of domino tiles out in a row across the middle: the first tile in the centre, each
 * head arm tile one place further left than its parent, each tail arm tile one further right, the
 * open ends beyond the tips; the tiles shrink so the whole line fits.
 */
public class BoardLayout extends ViewGroup {
    public BoardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The place of a tile along the line: 0 the first tile, negative on the head arm. */
    public static int placeOf(ArmDominoView view) {
        int depth = 0;
        // Counts parents up to the first tile, which has none. An open end sits one place beyond
        // its tip.
        for (DominoView parent = view.getParentDominoView(); parent != null; parent = parent.getParentDominoView()) depth++;
        if (view instanceof ArmEndView) depth++;
        // For example, the head arm's second tile is at -2 and the tail arm's first at 1.
        return view.isHead() ? -depth : depth;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both start at 0 so the first tile's place is always within the range.
        int min = 0, max = 0;
        for (int i = 0; i < getChildCount(); i++) {
            int place = placeOf((ArmDominoView) getChildAt(i));
            min = Math.min(min, place);
            max = Math.max(max, place);
        }
        int width = r - l;
        // One place's width: the row's share, but never more than a sixth of the width. For
        // example, 600 px with places -2 to 2 gives min(120, 100) = 100.
        int length = Math.min(width / (max - min + 1), width / 6);
        // Centres the row: five places of 100 in 600 leave 50 on each side.
        int left = (width - (max - min + 1) * length) / 2;
        // Tiles are half as tall as they are wide, centred vertically.
        int top = (b - t - length / 2) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = left + (placeOf((ArmDominoView) child) - min) * length;
            child.layout(x, top, x + length, top + length / 2);
        }
    }
}
