package evnovik.app;

import java.util.List;

/**
 * An othello disc was put down: its colour (the mover's seat), its row and column, and the discs it
 * turned over.
 */
public class OthelloMoveEvent {
    public final int color;
    public final int row;
    public final int column;
    /**
     * Flipped discs are square numbers (row * 8 + column), not row and column pairs.
     */
    public final List<Integer> flipped;

    public OthelloMoveEvent(int color, int row, int column, List<Integer> flipped) {
        this.color = color;
        this.row = row;
        this.column = column;
        this.flipped = flipped;
    }

    public int getColor() {
        return color;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public List<Integer> getFlipped() {
        return flipped;
    }
}
