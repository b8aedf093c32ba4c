package evnovik.app;

/**
 * Shows how a chess game ended.
 */
public interface FinishResultDisplay {
    /**
     * Gets the whole ChessState to read the ending from.
     */
    void updateResult(ChessState state);
}
