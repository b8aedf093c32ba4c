package evnovik.app;

/**
 * A cell of the Mench board on screen and the token it shows.
 */
public interface MenchPiece {
    /**
     * The board cell this piece shows, by the same index as the state's cells.
     */
    int getIndex();

    void setIndex(int index);

    /** Shows the token of a seat, none for -1. */
    void setPiece(int piece);

    /** Marks the token as one the user may move. */
    void highlight();

    /** Takes the mark off. */
    void clear();

    /** An empty cell again: no token, no mark. */
    void reset();
}
