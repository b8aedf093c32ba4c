package evnovik.app;

/**
 * A seat's dooz pieces still to put on the board, in the seat's colour.
 */
public interface SetActions {
    CellActions getTopCell();

    void setColor(int color);

    /**
     * The number of pieces the seat still has to put down.
     */
    void setCount(int count);
}
