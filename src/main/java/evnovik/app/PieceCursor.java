/*
 * Declares selection of a piece value and an index, with select, deselect and clear.
 */
package evnovik.app;

public interface PieceCursor {
    void select();
    void deselect();
    void clear();

    void setPiece(int piece);
    void setIndex(int index);

    int getPiece();
    int getIndex();
}
