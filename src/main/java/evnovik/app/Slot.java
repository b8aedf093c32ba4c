package evnovik.app;

/**
 * A cell of the Mench board and the seat whose token stands on it (-1 while it is empty).
 */
public class Slot {
    /**
     * Any negative owner counts as empty.
     */
    public int owner = -1;

    public int getOwner() {
        return owner;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    public boolean isOwnedBy(int seat) {
        // The owner >= 0 test keeps isOwnedBy(-1) false on an empty cell.
        return owner >= 0 && owner == seat;
    }

    public boolean isEmpty() {
        return owner < 0;
    }

    /** The token the screen draws on the cell: its seat, -1 for none. */
    public int getPiece() {
        return owner;
    }
}
