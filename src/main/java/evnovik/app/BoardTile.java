package evnovik.app;

/**
 * One point of the dooz board: the piece on it, 0 or 1 for the seat that owns it, 2 when empty.
 */
public class BoardTile {
    /**
     * 2 means empty, so a new point starts empty.
     */
    public int piece = 2;

    public int getPiece() {
        return piece;
    }

    public void setPiece(int piece) {
        this.piece = piece;
    }

    public void clear() {
        piece = 2;
    }
}
