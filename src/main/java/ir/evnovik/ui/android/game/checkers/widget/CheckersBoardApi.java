/*
 * Contract for a checkers board view: orientation, a cell click callback, cell lookup by index,
 * filling pieces from a board and clearing highlights.
 */
package ir.evnovik.ui.android.game.checkers.widget;

import evnovik.app.CheckersBoard;
import evnovik.app.CheckersCellView;

public interface CheckersBoardApi {
    void setWatchAngle(int angle);

    interface CellClickListener {
        void onCellClick(CheckersCellView cell);
    }

    void setOnCellClickListener(CellClickListener cellClickListener);

    CheckersCellView getCell(int state);

    void setPieces(CheckersBoard controller);

    void resetCells();
}
