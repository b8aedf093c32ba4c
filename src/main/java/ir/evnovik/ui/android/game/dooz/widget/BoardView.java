package ir.evnovik.ui.android.game.dooz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import evnovik.app.BoardDrawables;
import evnovik.app.BoardGame;
import evnovik.app.CellActions;

/**
 * Lays out the 24 cells of the board over a background image, scaling fixed image coordinates to
 * the view width.
 */
public class BoardView extends ViewGroup implements BoardActions {

    // Cell centre coordinates on a board image 1361 units wide
    public static final float[] rowPositions = {197, 353.67f, 510, 680, 852.5f, 1009, 1165.6f};
    public static final float[] columnPositions = {206.37f, 363.28f, 519.53f, 690.7f, 862, 1019.37f, 1175.04f};

    public CellView[] cellViews;

    public OnCellClickListener cellClickListener;

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCells(context);
    }

    public final void initCells(Context context) {
        cellViews = new CellView[24];
        for (int i = 0; i < 24; i++) {
            cellViews[i] = new CellView(context);
            cellViews[i].setTag(i);
            cellViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cellClickListener != null)
                        cellClickListener.onCellClick((Integer) v.getTag());
                }
            });
            addView(cellViews[i]);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int boardWidth = r - l;
        // A cell spans 156 of the 1361 image units; on a 1361-pixel-wide board that is 156 pixels,
        // on 680 pixels it is 77.
        int cellSize = (int) (156 * boardWidth / 1361.0);
        for (int i = 0; i < getChildCount(); i++) {
            // cellGridIndex holds two entries per child, so it must stay 48 long to match the 24
            // cells.
            int cellRow = cellGridIndex[i * 2];
            int cellColumn = cellGridIndex[i * 2 + 1];
            // The first index of each pair selects from columnPositions for x and the second from
            // rowPositions for y; subtracting half the cell size centres the cell on that point.
            int xPosition = (int) (boardWidth * columnPositions[cellRow] / 1361 - cellSize / 2);
            int yPosition = (int) (boardWidth * rowPositions[cellColumn] / 1361 - cellSize / 2);
            getChildAt(i).layout(xPosition, yPosition, xPosition + cellSize, yPosition + cellSize);
        }
    }

    @Override
    public void setBoardType(int boardType) {
        setBackgroundResource(boardType == 9 ? BoardDrawables.BOARD_9 : BoardDrawables.BOARD_DEFAULT);
    }

    @Override
    public void setBoard(BoardGame boardState) {
        // Assumes the BoardGame has a cell for every index from 0 to 23.
        for (int i = 0; i < cellViews.length; i++)
            cellViews[i].setPiece(boardState.getTile(i).getPiece());
    }

    @Override
    public void setWatchAngle(int watchAngle) {
        // Shifts the cells of each ring of 8 by watchAngle * 4 positions
        for (int i = 0; i < 24; i++) {
            // With watchAngle 1, child 0 becomes index 4 and child 9 becomes index 13, while each
            // ring keeps its own block of 8. Tags start in layout order and are reset here; the
            // click listener casts them to Integer.
            int index = (i / 8) * 8 + (i % 8 + watchAngle * 4) % 8;
            // Child order never changes, so repeated calls always start from the layout order and
            // do not add up.
            cellViews[index] = (CellView) getChildAt(i);
            cellViews[index].setTag(index);
        }
    }

    @Override
    public void hideHighlights() {
        for (CellView view : cellViews)
            view.hideHighlight();
    }

    @Override
    public CellActions getCell(int cell) {
        return cellViews[cell];
    }

    @Override
    public void setOnCellClickListener(OnCellClickListener onCellClickListener) {
        this.cellClickListener = onCellClickListener;
    }


    // Pairs of indices into columnPositions and rowPositions, one pair per cell
    public final int[] cellGridIndex = {
            0, 6, 3, 6, 6, 6, 6, 3, 6, 0, 3, 0, 0, 0, 0, 3, // outer
            1, 5, 3, 5, 5, 5, 5, 3, 5, 1, 3, 1, 1, 1, 1, 3, // middle
            2, 4, 3, 4, 4, 4, 4, 3, 4, 2, 3, 2, 2, 2, 2, 3  // inner
    };

}
