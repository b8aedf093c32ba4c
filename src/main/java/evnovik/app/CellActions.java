package evnovik.app;

/**
 * A point of the dooz board on screen: its piece and its highlight.
 */
public interface CellActions {
    int getPiece();

    void setPiece(int piece);

    void showHighlight();

    void hideHighlight();

    void clearPiece();
}
