/*
 * Lays out the 32 playable squares of a checkers board as cell views and forwards their clicks to
 * one listener. The cells array maps board indices to child views, and setWatchAngle rebuilds that
 * mapping, so the board turns around without moving any child. setPieces, getCell and resetCells
 * all work by board index through that array.
 */
package ir.evnovik.ui.android.game.checkers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import evnovik.app.CheckersBoard;
import evnovik.app.CheckersCellView;

public class BoardView extends ViewGroup implements CheckersBoardApi, View.OnClickListener {
    /**
     * Filled only by setWatchAngle, which initBoard calls after adding the children; until then
     * every entry is null.
     */
    public CheckersCellView[] cells;

    public CellClickListener cellClickListener;

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBoard(context);
    }

    public final void initBoard(Context context) {
        cells = new CheckersCellView[32];
        for (int i = 0; i < 32; i++) {
            CheckersCellView cell = new CheckersCellView(context);
            cell.setOnClickListener(this);
            addView(cell);
        }
        setWatchAngle(0);
    }

    @Override
    public void onClick(View v) {
        // The cell views are the only children and all share this listener, so the cast holds.
        if (cellClickListener != null)
            cellClickListener.onCellClick((CheckersCellView) v);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            // The width alone sets the cell size, so the board assumes a square area; for example,
            // 800 px wide gives 100 px cells.
            int size = r - l;
            int cellSize = size / 8;
            // Four playable squares per row, shifted by one column on odd rows, laid out from the bottom
            for (int i = 0; i < getChildCount(); ++i) {
                int row = i % 4;
                int col = i / 4;
                // Trace for child 5: row 1 and col 1 give left = (2 + 1) * cellSize and top = size
                // - 2 * cellSize, so it lands in the fourth column of the second row from the
                // bottom.
                int left = (row * 2 + col % 2) * cellSize;
                int right = left + cellSize;
                int top = size - (col + 1) * cellSize;
                int bottom = top + cellSize;
                View child = getChildAt(i);
                child.layout(left, top, right, bottom);
            }
        }
    }

    @Override
    public void setOnCellClickListener(CellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    @Override
    public CheckersCellView getCell(int state) {
        return cells[state];
    }

    @Override
    public void setPieces(CheckersBoard board) {
        for (int i = 0; i < cells.length; i++)
            cells[i].setPiece(board.stateAt(i));
    }

    @Override
    public void resetCells() {
        for (CheckersCellView cell : cells)
            cell.clearHighlight();
    }

    @Override
    public void setWatchAngle(int angle) {
        for (int i = 0; i < 32; i++) {
            // Angle 0 maps index i to child i; any other angle maps it to child 31 - i, so index 0
            // goes to child 31. Each chosen child is then told its new index.
            cells[i] = (CheckersCellView) getChildAt(angle == 0 ? i : 31 - i);
            cells[i].setIndex(i);
        }
    }
}
