/*
 * Holds a Card together with an int index, both fixed at construction.
 */
package evnovik.app;

public class PieceEntry {
    public final int index;
    public final Card piece;

    public PieceEntry(int index, Card card) {
        this.index = index;
        this.piece = card;
    }

    public Card getPiece() {
        return this.piece;
    }

    public int getIndex() {
        return this.index;
    }
}
