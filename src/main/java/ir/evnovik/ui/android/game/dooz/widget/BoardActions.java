package ir.evnovik.ui.android.game.dooz.widget;

import evnovik.app.BoardGame;
import evnovik.app.CellActions;

/**
 * This interface contains actions can be performed on DOOZ board.
 */
public interface BoardActions {

    /**
     * Changes the board type.
     *
     * @param boardType type of board.
     */
    void setBoardType(int boardType);

    /**
     * Fills the board with information of current game.
     *
     * @param boardState current BoardGame.
     */
    void setBoard(BoardGame boardState);

    /**
     * Adjusts the board orientation for the given watch angle.
     *
     * @param playerAngle angle adjustment.
     */
    void setWatchAngle(int playerAngle);

    /**
     * Hides all cells highlights.
     */
    void hideHighlights();

    /**
     * Retrieves the specified cell.
     *
     * @param cell specified cell number. Must be between 0 and 23.
     * @return cell implementing {@link CellActions CellActions} interface.
     */
    CellActions getCell(int cell);

    /**
     * Sets a listener to be notified when a cell is selected.
     *
     * @param onCellClickListener the listener.
     */
    void setOnCellClickListener(OnCellClickListener onCellClickListener);


    /**
     * Listener to be notified when a cell is selected.
     */
    interface OnCellClickListener {
        /**
         * Called when a cell is selected.
         *
         * @param cell: the selected cell number.
         */
        void onCellClick(int cell);
    }
}
