package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the captures open to one checkers piece: over a diagonal neighbour of the other side onto
 * the empty square behind it.
 */
public class JumpFinder {
    /**
     * The rows a piece may move towards: a 4 to lower y, a 6 to higher y, the kings 5 and 7 both.
     */
    public static int[] directionsOf(int piece) {
        // 4 moves to lower y and 6 to higher y; the kings 5 and 7 move both ways. Any other state,
        // 0 (empty) among them, has no directions.
        if (piece == 4) return new int[]{-1};
        if (piece == 6) return new int[]{1};
        if (piece == 5 || piece == 7) return new int[]{-1, 1};
        return new int[0];
    }

    /**
     * Whether the two states are pieces of different sides (4 and 5 against 6 and 7).
     */
    public static boolean isOpponent(int piece, int other) {
        // States below 4 are not pieces, so they are never opponents. For example, 4 against 7
        // gives true and 5 against 4 gives false.
        return piece >= 4 && other >= 4 && (piece >= 6) != (other >= 6);
    }

    /**
     * Landing squares of the captures the piece at index can make; empty for an empty square.
     */
    public static List<PointKey> findJumps(CheckersBoard board, int index) {
        List<PointKey> jumps = new ArrayList<>();
        int piece = board.stateAt(index);
        PointKey from = CheckersBoard.indexToCoords(index);
        for (int dy : directionsOf(piece)) {
            // dx steps from -1 to 1 by 2, so it takes only the two diagonals and never 0.
            for (int dx = -1; dx <= 1; dx += 2) {
                int jumped = board.stateAtCoords(from.x + dx, from.y + dy);
                // The landing square lies two steps along the same diagonal, beyond the piece
                // jumped.
                int target = CheckersBoard.toIndex(from.x + 2 * dx, from.y + 2 * dy);
                // A negative target is off the board; the landing square must be empty (0).
                if (target >= 0 && board.stateAt(target) == 0 && isOpponent(piece, jumped))
                    jumps.add(CheckersBoard.indexToCoords(target));
            }
        }
        return jumps;
    }
}
