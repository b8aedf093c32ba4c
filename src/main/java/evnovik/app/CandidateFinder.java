package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Destinations of one checkers piece: the captures first (direct), else its plain steps onto an
 * empty neighbouring dark square (alternate).
 */
public class CandidateFinder {
    public static List<PointKey> findDirect(CheckersBoard board, int index) {
        return JumpFinder.findJumps(board, index);
    }

    public static List<PointKey> findAlternate(CheckersBoard board, int index) {
        List<PointKey> steps = new ArrayList<>();
        PointKey from = CheckersBoard.indexToCoords(index);
        // Each row direction the piece may move in is tried to both sides, dx -1 and +1.
        for (int dy : JumpFinder.directionsOf(board.stateAt(index))) {
            for (int dx = -1; dx <= 1; dx += 2) {
                int target = CheckersBoard.toIndex(from.x + dx, from.y + dy);
                // A negative index is taken as off the board; only squares whose state is 0, the
                // empty ones, are steps.
                if (target >= 0 && board.stateAt(target) == 0)
                    steps.add(CheckersBoard.indexToCoords(target));
            }
        }
        return steps;
    }
}
