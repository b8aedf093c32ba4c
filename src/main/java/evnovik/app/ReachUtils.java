package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for finding reachable destinations and attacked pieces on a 32-square board.
 */
public class ReachUtils {

    /**
     * Get the index of the square jumped over when moving from a to b, or -1 when the
     * indices are too close for a jump.
     */
    public static int bitIndexBetween(int a, int b) {
        // Index gaps of 5 or less are treated as single steps with no square jumped.
        if (Math.abs(a - b) <= 5) {
            return -1;
        }
        PointKey jump = CheckersBoard.jumpFromIndices(a, b);
        return CheckersBoard.indexOf(jump);
    }

    /**
     * Get all destinations reachable for a piece.
     * If no direct destination is found, the alternate destinations are used instead.
     */
    public static List<PointKey> getCandidates(CheckersBoard board, int index) {
        List<PointKey> candidates = CandidateFinder.findDirect(board, index);
        // Alternate destinations are used only when no direct one exists.
        if (candidates.size() == 0) {
            candidates.addAll(CandidateFinder.findAlternate(board, index));
        }
        return candidates;
    }

    /**
     * Get all candidate destinations of a piece that are valid moves.
     *
     * @param index selected piece index
     */
    public static List<Integer> getCandidatesFor(ReachContext context, int index) {
        List<PointKey> candidates = getCandidates(context.getBoard(), index);
        List<Integer> results = new ArrayList<>();
        for (PointKey square : candidates) {
            // Filters candidates through the move validator for the current state.
            if (MoveValidator.isValidMoveAt(context.getState(), index, CheckersBoard.indexOf(square))) {
                results.add(CheckersBoard.indexOf(square));
            }
        }
        return results;
    }

    /**
     * Get the indices of all pieces that the current player's pieces can jump over.
     *
     * @param context context for turn and state
     */
    public static List<Integer> getAllAttacked(ReachContext context) {
        List<Integer> results = new ArrayList<>();
        // Scans all 32 squares for pieces owned by the player whose turn it is.
        for (int i = 0; i < 32; i++) {
            if (matchesDirection(context.getBoard(), i, context.getTurn())) {
                List<PointKey> candidates = CandidateFinder.findDirect(context.getBoard(), i);
                for (PointKey candidate : candidates) {
                    int bitIndex = bitIndexBetween(i, CheckersBoard.indexOf(candidate));
                    // Duplicates are skipped, so each attacked index appears once.
                    if (bitIndex >= 0 && !results.contains(bitIndex)) {
                        results.add(bitIndex);
                    }
                }
            }
        }
        return results;
    }

    /**
     * Check if the piece at a certain index has state 4 or 6, whichever player owns it.
     */
    public static boolean isOrthogonalAt(CheckersBoard board, int index) {
        int piece = board.stateAt(index);
        return piece == 6 || piece == 4;
    }

    /**
     * Check if the piece at a certain index has state 4 or 6, whichever player owns it.
     */
    public static boolean isOrthogonalFor(ReachContext context, int index) {
        return isOrthogonalAt(context.getBoard(), index);
    }

    /**
     * Check if the piece at a certain index has state 5 or 7, whichever player owns it.
     */
    public static boolean isDiagonalAt(CheckersBoard board, int index) {
        int piece = board.stateAt(index);
        return piece == 7 || piece == 5;
    }

    /**
     * Check if the piece at a certain index has state 5 or 7, whichever player owns it.
     */
    public static boolean isDiagonalFor(ReachContext context, int index) {
        return isDiagonalAt(context.getBoard(), index);
    }

    /**
     * Check if a piece at a certain index corresponds to a player.
     *
     * @param board CheckersBoard
     * @param index selected piece index
     * @param defaultVal player to match ownership for
     */
    public static boolean matchesDirection(CheckersBoard board, int index, int defaultVal) {
        int piece = board.stateAt(index);
        // Player 0 owns states 6 and 7; any other value owns states 4 and 5.
        return defaultVal == 0 ? piece == 6 || piece == 7 : piece == 4 || piece == 5;
    }
}
