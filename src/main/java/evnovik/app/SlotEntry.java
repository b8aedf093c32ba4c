package evnovik.app;

/**
 * A card of the pictures game: its picture, whether it lies face up, whether it has been seen, and
 * the seat that found its pair (-1 none).
 */
public class SlotEntry {
    public int value;
    public boolean occupied;
    public int owner = -1;
    public boolean marked;

    /**
     * A new card lies face down and unseen, with owner -1, so it is not locked.
     */
    public SlotEntry(int value) {
        this.value = value;
    }

    public SlotEntry(int value, boolean occupied, int owner, boolean marked) {
        this.value = value;
        this.occupied = occupied;
        this.owner = owner;
        this.marked = marked;
    }

    public int getValue() {
        return value;
    }

    /** Face up. */
    public boolean isOccupied() {
        return occupied;
    }

    public void setOccupied(boolean occupied) {
        this.occupied = occupied;
    }

    public int getOwner() {
        return owner;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    /** Seen face up at least once. */
    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    /** Its pair has been found. */
    public boolean isLocked() {
        // Any owner from 0 up locks the card; -1 leaves it in play.
        return owner >= 0;
    }
}
