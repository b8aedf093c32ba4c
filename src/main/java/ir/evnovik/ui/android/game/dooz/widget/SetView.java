/*
 * Shows a horizontal row of up to twelve cells of one piece value, centred in the view. setColor
 * only stores the value; setCount then fills the first count cells with it, clears the rest and
 * asks for a new layout. A colour change therefore shows only after the next setCount call.
 */
package ir.evnovik.ui.android.game.dooz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import evnovik.app.CellActions;
import evnovik.app.SetActions;

public class SetView extends ViewGroup implements SetActions {

    public CellView[] cells;
    /**
     * Starts at 12, so the first layout places all twelve cells even though they are still empty.
     */
    public int count = 12;
    public int color;

    public SetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCells(context);
    }

    public final void initCells(Context context) {
        cells = new CellView[12];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new CellView(context);
            addView(cells[i]);
        }
    }

    @Override
    public CellActions getTopCell() {
        // The top cell is the last visible one, at index count - 1.
        return cells[count - 1];
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Cells are squares as tall as the view, shrunk so the row uses at most 90% of the width:
        // width 1000, height 100 and count 12 give 1200 > 900, so the side becomes 75, the row is
        // 900 wide and xOffset is 50.
        if (count * height > 0.9 * width) {
            height = (int) (0.9 * width / count);
        }
        int xOffset = (width - count * height) / 2;
        for (int i = 0; i < cells.length; i++) {
            // Cells past count are laid out with zero size, so they take no space and cannot be
            // seen.
            if (i < count)
                cells[i].layout(i * height + xOffset, 0, (i + 1) * height + xOffset, height);
            else
                cells[i].layout(0, 0, 0, 0);
        }
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void setCount(int count) {
        for (int i = 0; i < cells.length; i++) {
            if (i < count)
                cells[i].setPiece(color);
            else
                cells[i].clearPiece();
        }
        // The count is saved before requestLayout so that the next onLayout sizes the row for it.
        this.count = count;
        requestLayout();
    }

}
