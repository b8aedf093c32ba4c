package evnovik.app;

/**
 * How a chess game stands: still going, won by a side (mate or time), or drawn (stalemate).
 */
public enum GameOutcome {
    /**
     * NotFinished holds until a mate, a timeout or a stalemate.
     */
    NotFinished,
    WhiteWon,
    BlackWon,
    Draw
}
