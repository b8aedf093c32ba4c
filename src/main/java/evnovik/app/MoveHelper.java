/*
 * Applies move rules for a four-player board game on a VoiceSession. It maps positions through a
 * CellTable, checks whether a piece may move and picks computer actions. MoveHelper and
 * MenchMoveGenerator reference each other: the generator calls canPlace, and hasNoMoves asks the
 * generator for one move.
 */
package evnovik.app;

public class MoveHelper {

    public VoiceSession board;

    public CellTable table;

    public MenchMoveGenerator moves;

    public MoveHelper(VoiceSession board) {
        this.board = board;

        this.table = new CellTable();
        this.moves = new MenchMoveGenerator(board, this);
    }

    /**
     * True only when the status phase is 6, the player does not own their first table cell and
     * a token of theirs waits on their start cells. Each later step can only turn it false.
     */
    public final boolean shouldPass() {
        int i = board.getCurrentTurn();

        boolean canPlace = true;
        canPlace = canPlace && board.getStatus().getPhase() == 6;
        canPlace = board.getCell(table.getCell(i, 0)).isOwnedBy(i) ? false : canPlace;
        canPlace = countEmpty() > 0 ? canPlace : false;

        return canPlace;
    }

    public CellTable getTable() {
        return table;
    }

    /**
     * Positions of 56 or more map to the player's first table cell. Otherwise the offset plus the
     * status phase must stay below 44; for example, offset 40 with phase 5 gives 45 and so -1.
     */
    public int getCellAt(int phase) {
        if (phase >= 56) {
            int index = table.getCell(board.getCurrentTurn(), 0);

            return index;
        } else {
            int index = table.getOffset(board.getCurrentTurn(), phase) + board.getStatus().getPhase();

            if (index < 44) {
                return table.getCell(board.getCurrentTurn(), index);
            } else {
                return -1;
            }
        }
    }

    /**
     * Returns the first empty cell among the four from the block start, or the block start itself
     * when all four are occupied.
     */
    public int findFirstCell(int index) {
        int i = table.getBlockStart(index);

        for (int c = 0; c < 4; c++) {
            if (board.getCell(i + c).isEmpty()) {
                return i + c;
            }
        }

        return i;
    }

    /**
     * Counts the occupied cells, not the empty ones, in the current player's four-cell block.
     */
    public int countEmpty() {
        int i = table.getBlockStart(board.getCurrentTurn());
        int sum = 0;

        for (int c = 0; c < 4; c++) {
            if (!board.getCell(i + c).isEmpty()) {
                sum++;
            }
        }

        return sum;
    }

    public MenchMoveGenerator getMoves() {
        return moves;
    }

    public boolean hasNoMoves() {
        return moves.findMoves(1).size() == 0;
    }

    /**
     * Any index below 40 passes; 40 to 55 and 56 to 71 pass only within player i's group of four,
     * so 45 is valid only for i 1.
     */
    public final boolean isValidCell(int index, int i) {
        return index < 72 && (index < 40 || index < 56 && (index - 40) / 4 == i || index >= 56 && (index - 56) / 4 == i);
    }

    /**
     * True only when none of the four cells from getFirstOf(index) is empty.
     */
    public boolean isFreeCell(int index) {
        int i = table.getFirstOf(index);

        for (int c = 0; c < 4; c++) {
            if (board.getCell(i + c).isEmpty()) {
                return false;
            }
        }

        return true;
    }

    public boolean canPlace(int phase) {
        int i = board.getCurrentTurn();

        if (!isValidCell(phase, i)) {
            return false;
        } else if (phase >= 56 && (!shouldPass() || board.getStatus().getPhase() != 6)) {
            return false;
        } else if (phase >= 0 && !board.getCell(phase).isOwnedBy(i)) {
            return false;
        }

        int index = getCellAt(phase);

        if (index < 0) {
            return false;
        } else if (board.getCell(index).isOwnedBy(i)) {
            return false;
        }

        // An occupied edge target is refused only when it is its occupant's first table cell; any
        // other target is accepted.
        return !board.getCell(index).isEmpty() && table.isEdge(index) ? index == table.getCell((board.getCell(index).getOwner()), 0) ? false : true : true;
    }

    public void playComputerMove() {
        int index = board.getCurrentTurn();

        // Tries the next three players in turn order, so turn 3 checks 0, 1, then 2, and plays at
        // the first enabled player whose block has an empty cell.
        for (int i = 1; i < 4; i++) {
            int value = (index + i) % 4;

            if (board.getPlayer(value).isEnabled() && !isFreeCell(value)) {
                board.playAt(value);

                return;
            }
        }
    }

    public boolean shouldResign(boolean onlyTwo) {
        return countEmpty() == 4 && board.getStatus().getLevel() < 3 || (board.getStatus().getPhase() == 6 && !isFreeCell(board.getCurrentTurn()));
    }
}
