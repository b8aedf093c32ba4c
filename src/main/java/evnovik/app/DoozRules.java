package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of dooz (nine men's morris) on the 24 points: three rings of eight (ring * 8 + place, the
 * places going round from a corner, so even places are corners and odd ones the middles of the sides).
 * A ring's side is a line, and so are the middles of the sides across the rings; the board of twelve
 * pieces joins the corners across the rings too. Three pieces of a seat on one line are a mill.
 */
public class DoozRules {
    public final BoardGame game;

    public DoozRules(BoardGame game) {
        this.game = game;
    }

    /** The lines of the board, three points each. */
    public List<int[]> getLines() {
        List<int[]> lines = new ArrayList<>();
        for (int ring = 0; ring < 3; ring++)
            for (int corner = 0; corner < 8; corner += 2)
                lines.add(new int[]{ring * 8 + corner, ring * 8 + corner + 1, ring * 8 + (corner + 2) % 8});
        // With version 9, only the odd places (the middles) get cross lines, 4 of them. Otherwise
        // all 8 places do, e.g. place 3 gives {3, 11, 19}.
        for (int place = game.getVersion() == 9 ? 1 : 0; place < 8; place += game.getVersion() == 9 ? 2 : 1)
            lines.add(new int[]{place, 8 + place, 16 + place});
        return lines;
    }

    /** The mills the seat to move closes by putting its piece on the point. */
    public List<Placement> findPlacements(int cell) {
        return findMills(cell, game.getCurrentPiece());
    }

    public List<Placement> findMills(int cell, int piece) {
        List<Placement> mills = new ArrayList<>();
        for (int[] line : getLines()) {
            boolean mill = false;
            // A line must contain the cell. The cell itself passes whatever is on it, so a piece
            // about to be put there is checked the same way as one already standing.
            for (int point : line) mill |= point == cell;
            for (int point : line) mill &= point == cell || game.getTile(point).getPiece() == piece;
            if (mill) mills.add(new Placement(line));
        }
        return mills;
    }

    /** Whether the point's piece stands in a mill. */
    public boolean isInMill(int cell) {
        return !findMills(cell, game.getTile(cell).getPiece()).isEmpty();
    }

    /**
     * Whether the seat may take the point's piece after a mill: a piece of the other seat, not in a
     * mill unless all of them are.
     */
    public boolean canRemove(int seat, int cell) {
        int piece = game.getTile(cell).getPiece();
        // 2 marks an empty point.
        if (piece == 2 || piece == seat) return false;
        if (!isInMill(cell)) return true;
        // A piece in a mill may be taken only when every piece of that seat is in a mill.
        for (int point = 0; point < 24; point++)
            if (game.getTile(point).getPiece() == piece && !isInMill(point)) return false;
        return true;
    }

    /** The empty points next to the point along a line. */
    public List<Integer> getTargets(int cell) {
        List<Integer> targets = new ArrayList<>();
        for (int[] line : getLines())
            for (int i = 0; i < 3; i++)
                if (line[i] == cell)
                    for (int j = i - 1; j <= i + 1; j += 2)
                        if (j >= 0 && j < 3 && game.getTile(line[j]).getPiece() == 2) targets.add(line[j]);
        return targets;
    }

    public int count(int seat) {
        int count = 0;
        for (int point = 0; point < 24; point++)
            if (game.getTile(point).getPiece() == seat) count++;
        return count;
    }

    /** Whether the seat can play: a piece to put on the board, or one to move. */
    public boolean canMove(int seat) {
        if (game.getPlayerVersion(seat) > 0) return true;
        for (int point = 0; point < 24; point++)
            if (game.getTile(point).getPiece() == seat && !getTargets(point).isEmpty()) return true;
        return false;
    }

    /** A seat with fewer than three pieces left, or none it can play, has lost. */
    public boolean hasLost(int seat) {
        // Pieces still in hand count toward the three.
        return count(seat) + game.getPlayerVersion(seat) < 3 || !canMove(seat);
    }
}
