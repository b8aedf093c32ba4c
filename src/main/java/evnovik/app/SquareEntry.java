package evnovik.app;

/**
 * Square entry pairing a square index with its piece.
 */
public class SquareEntry {
    /**
     * Square index paired with its piece.
     */
    public int index;
    public Card piece;

    public SquareEntry(int _index, Card p) {
        index = _index;
        piece = p;
    }

    public Card getPiece() {
        return piece;
    }

    public int getIndex() {
        return index;
    }
}
