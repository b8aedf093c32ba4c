package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The othello board: 64 squares counted row by row from the top left, each the disc of seat 0 or
 * seat 1 or empty (2). A disc may go on an empty square from which, in at least one of the eight
 * directions, a line of the other seat's discs ends at one of the mover's own; those lines turn over.
 */
public class OthelloBoardState {
    /**
     * Seats are 0 and 1, so 1 - color gives the other seat; 2 is neither seat.
     */
    public static final int EMPTY = 2;
    /**
     * Row and column steps for all eight neighbours. Each direction is walked on its own.
     */
    static final int[][] DIRECTIONS = {{-1, -1}, {-1, 0}, {-1, 1}, {0, -1}, {0, 1}, {1, -1}, {1, 0}, {1, 1}};
    public final byte[] squares = new byte[64];

    public int getPiece(int square) {
        return squares[square];
    }

    /** The discs a disc of the colour on the square would turn over; none when it may not go there. */
    public List<Integer> getFlips(int square, int color) {
        List<Integer> flips = new ArrayList<>();
        // An occupied square turns nothing, which is what makes it illegal.
        if (squares[square] != EMPTY) return flips;
        for (int[] direction : DIRECTIONS) {
            List<Integer> line = new ArrayList<>();
            // Square 19 is row 2 (19 / 8), column 3 (19 % 8). The walk starts one step away.
            int row = square / 8 + direction[0], column = square % 8 + direction[1];
            // The bounds are tested before the array is read, so a walk off the edge stops without
            // an index error.
            while (row >= 0 && row < 8 && column >= 0 && column < 8 && squares[row * 8 + column] == 1 - color) {
                line.add(row * 8 + column);
                row += direction[0];
                column += direction[1];
            }
            // A line counts only when it is not empty and ends on the mover's own disc inside the
            // board. An edge or an empty square drops it.
            if (!line.isEmpty() && row >= 0 && row < 8 && column >= 0 && column < 8 && squares[row * 8 + column] == color)
                flips.addAll(line);
        }
        return flips;
    }

    public boolean isLegal(int square, int color) {
        return !getFlips(square, color).isEmpty();
    }

    /** The squares a disc of the colour may go on. */
    public List<Integer> getLegalSquares(int color) {
        List<Integer> legal = new ArrayList<>();
        for (int square = 0; square < 64; square++)
            if (isLegal(square, color)) legal.add(square);
        return legal;
    }

    /** Puts a disc of the colour on the square and turns over what it takes; returns those discs. */
    public List<Integer> play(int square, int color) {
        // The flips are found before the disc is set. Once the square is filled, getFlips returns
        // none.
        List<Integer> flips = getFlips(square, color);
        squares[square] = (byte) color;
        for (int flip : flips) squares[flip] = (byte) color;
        return flips;
    }

    /** The discs of the colour on the board. */
    public int count(int color) {
        int count = 0;
        for (byte square : squares)
            if (square == color) count++;
        return count;
    }
}
