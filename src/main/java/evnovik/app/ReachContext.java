package evnovik.app;

/**
 * The position in which checkers destinations are looked up: board, rule state and the seat to
 * move (seat 0 has pieces 6 and 7).
 */
public interface ReachContext {
    CheckersBoard getBoard();

    CheckersBoardState getState();

    /**
     * The seat to move, as a seat number, not a piece code.
     */
    int getTurn();
}
