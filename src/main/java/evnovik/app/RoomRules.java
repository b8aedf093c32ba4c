package evnovik.app;

/**
 * The domino rules the client computes: the open ends of the line and the tiles that match them.
 */
public final class RoomRules {
    /** The pips open at the head end of the line, -1 while the table is empty. */
    public static int getHeadEnd(RoomState state) {
        if (state.getCenter().equals(Domino.NONE)) return -1;
        DominoList arm = state.getHeadDominoes();
        // The head arm's last tile is its outer end, and its head holds the open pips.
        return arm.isEmpty() ? state.getCenter().getHead() : arm.get(arm.size() - 1).getHead();
    }

    /** The pips open at the tail end of the line, -1 while the table is empty. */
    public static int getTailEnd(RoomState state) {
        if (state.getCenter().equals(Domino.NONE)) return -1;
        DominoList arm = state.getTailDominoes();
        // The tail arm's last tile is its outer end, and its tail holds the open pips.
        return arm.isEmpty() ? state.getCenter().getTail() : arm.get(arm.size() - 1).getTail();
    }

    /** Whether the tile can go at that end: it matches the end's pips, or it is the first tile. */
    public static boolean canPlay(RoomState state, Domino domino, boolean head) {
        // On an empty table any tile fits either end.
        return state.getCenter().equals(Domino.NONE) || domino.hasValue(head ? getHeadEnd(state) : getTailEnd(state));
    }

    /** Whether the tile can be played at either end. */
    public static boolean isSelected(RoomState state, Domino domino) {
        return canPlay(state, domino, true) || canPlay(state, domino, false);
    }

    /** Whether the seat has a tile it can play. */
    public static boolean hasMoved(RoomState state, int seat) {
        // A seat with an empty hand has nothing to play.
        for (Domino domino : state.getHand(seat))
            if (isSelected(state, domino)) return true;
        return false;
    }

    /** The game is over: a seat has played its last tile. */
    public static boolean isClosed(RoomState state) {
        return state.getWinner() >= 0;
    }

    /** The tile turned so that its inner end meets the line's end: head arm tiles (outer, inner), tail arm ones (inner, outer). */
    public static Domino orient(RoomState state, Domino domino, boolean head) {
        if (state.getCenter().equals(Domino.NONE)) return domino;
        int end = head ? getHeadEnd(state) : getTailEnd(state);
        // Head end 5, tile (2,5): the tail matches, so innerIsTail is true and the tile stays
        // (2,5), inner end last.
        boolean innerIsTail = domino.getTail() == end;
        // Tail end 5, tile (3,5): innerIsTail is true but head is false, so it turns to (5,3),
        // inner end first.
        return head == innerIsTail ? domino : domino.reversed();
    }
}
