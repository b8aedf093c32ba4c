package evnovik.app;

import java.util.List;

/**
 * Checkers move checks: 4 and 5 are the unflipped side's pieces, 6 and 7 the flipped side's, 0 an
 * empty target.
 */
public class MoveValidator {
    public static boolean isValidMove(CheckersBoard board, boolean flip, int start, int end, int forcedMoveIndex) {
        // reject invalid inputs
        if (board == null || !CheckersBoard.isValidSquare(start) || !CheckersBoard.isValidSquare(end)) return false;
        if (start == end) return false;
        // When a forced square is set, only that piece may move.
        if (CheckersBoard.isValidSquare(forcedMoveIndex) && forcedMoveIndex != start) return false;

        // target, moving piece and intermediate square
        if (!isStepValid(board, flip, start, end)) return false;

        // direction, distance and pending captures
        if (!isJumpValid(board, flip, start, end)) return false;

        return true;
    }

    /*
     * Validates a move against the board, side and forced square of the given state.
     */
    public static boolean isValidMoveAt(CheckersBoardState move, int start, int end) {
        if (move == null) return false;
        return isValidMove(move.getBoard(), move.isFlipped(), start, end, move.getForcedIndex());
    }

    /*
     * Start and end square must lie on a diagonal, at most two squares apart.
     */
    public static boolean isJumpValid(CheckersBoard board, boolean flip, int start, int end) {
        PointKey s = CheckersBoard.indexToCoords(start);
        PointKey e = CheckersBoard.indexToCoords(end);

        int dx = e.x - s.x;
        int dy = e.y - s.y;

        // if not diagonal (|dx| != |dy|), longer than two squares or no move, fail
        if (Math.abs(dx) != Math.abs(dy) || Math.abs(dx) > 2 || dx == 0) return false;

        // pieces in state 4 and 6 may only move in one vertical direction
        int currentState = board.stateAt(start);
        // A 4 may not move to higher y and a 6 not to lower y; 5 and 7 may move either way.
        if ((currentState == 4 && dy > 0) ||
                (currentState == 6 && dy < 0)) {
            return false;
        }

        // For a one-square step this square is expected to report -1, counting as no jump.
        int jumpIndex = CheckersBoard.indexOf(CheckersBoard.jumpFromIndices(start, end));
        int jumpedState = board.stateAt(jumpIndex);

        // nothing jumped: refuse the move while any of the mover's pieces can capture
        if (jumpedState < 0) {
            List<PointKey> attackers = flip ?
                    board.squaresWithState(6) :
                    board.squaresWithState(4);
            if (flip) attackers.addAll(board.squaresWithState(7));
            else attackers.addAll(board.squaresWithState(5));

            for (PointKey attacker : attackers) {
                if (!JumpFinder.findJumps(board, CheckersBoard.indexOf(attacker)).isEmpty()) {
                    return false;
                }
            }
        }

        return true;
    }

    /*
     * The target square must hold 0, the start square one of the mover's pieces and the
     * square between them -1 or an opponent piece.
     */
    public static boolean isStepValid(CheckersBoard board, boolean flip, int start, int end) {
        if (board.stateAt(end) != 0) return false;


        int currentState = board.stateAt(start);
        if ((flip && currentState != 6 && currentState != 7) ||
                (!flip && currentState != 4 && currentState != 5)) return false;

        int intermediateIndex = CheckersBoard.indexOf(CheckersBoard.jumpFromIndices(start, end));
        int intermediateState = board.stateAt(intermediateIndex);
        // Either nothing is passed over, or the passed square holds an opponent piece.
        return (intermediateState == -1 ||
                ((flip && (intermediateState == 4 || intermediateState == 5)) ||
                        (!flip && (intermediateState == 6 || intermediateState == 7))));
    }
}
