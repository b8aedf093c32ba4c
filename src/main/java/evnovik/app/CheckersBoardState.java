package evnovik.app;

/**
 * What the checkers move rules need of a position: the board, whether the side to move is the one
 * with pieces 6 and 7, and the square of the piece that must go on capturing (-1 when none).
 */
public interface CheckersBoardState {
    CheckersBoard getBoard();

    boolean isFlipped();

    /**
     * Any value other than -1 is the one square the mover must play from.
     */
    int getForcedIndex();
}
