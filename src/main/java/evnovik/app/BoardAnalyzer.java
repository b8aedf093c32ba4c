package evnovik.app;

public class BoardAnalyzer {
    public SettingsModel board;

    public BoardAnalyzer(SettingsModel board) {
        this.board = board;
    }

    /**
     * Returns the first occupied, unlocked cell, or -1 when there is none.
     */
    public int findMovableIndex() {
        for (int i = 0; i < board.getCellCount(); i++) {
            if (board.getCell(i).isOccupied() && !board.getCell(i).isLocked()) {
                return i;
            }
        }
        return -1;
    }

    public int countOwned(int color) {
        int count = 0;
        for (int i = 0; i < board.getCellCount(); i++) {
            if (board.getCell(i).getOwner() == color) {
                count++;
            }
        }
        // Each owned unit is assumed to fill two cells, so the cell count is halved; an odd count
        // rounds down, for example 5 cells gives 2.
        return count / 2;
    }

    public final int countMarked() {
        int count = 0;
        for (int i = 0; i < board.getCellCount(); i++) {
            if (board.getCell(i).isMarked()) {
                count++;
            }
        }
        return count;
    }

    public int countMovable() {
        int count = 0;
        for (int i = 0; i < board.getCellCount(); i++) {
            if (board.getCell(i).isOccupied() && !board.getCell(i).isLocked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Whether the second pick of a move is refused: a card seen before whose picture differs from
     * the first pick's, when it repeats the player's last pair, or while fewer than half the cards
     * have been seen and the player has made more than four moves.
     */
    public boolean isValidMove(int index) {
        int start = findMovableIndex();
        if (start < 0) return false;
        if (!board.getCell(index).isMarked()) return false;
        if (board.getCell(index).getValue() == board.getCell(start).getValue()) return false;

        // Repeating the current player's last pair in either direction is refused before the
        // marked-count and move-count limits are checked.
        byte[] route = board.getMask(board.getPhase());
        if ((route[0] == start && route[1] == index) ||
            (route[0] == index && route[1] == start)) return true;
        // Once half or more of the cells are marked, any other such pick is allowed; with 10 cells
        // that limit is 5.
        if (countMarked() >= board.getCellCount() / 2) return false;

        return board.getLevel(board.getPhase()) > 4;
    }

    public boolean isEmpty(int index) {
        return !board.getCell(index).isOccupied();
    }
}
