package evnovik.app;

/**
 * A domino game on the client. The server's snapshot is the seat to move and the seat count (a byte
 * each), the first tile on the table (NONE while it is empty), the head and tail arms outward from it
 * and each seat's hand (byte arrays; the other seats' tiles face down) and the count of tiles in the
 * bone yard (a byte). The changes reach the screens as a NoOpMarker after each.
 */
public class RoomCounter implements RoomState {
    public final RoomScheduler scheduler;
    public int activeSeat;
    public Domino center = Domino.NONE;
    public DominoList headDominoes = new DominoList();
    public DominoList tailDominoes = new DominoList();
    /**
     * Empty until the first snapshot; the seat count is this array's length.
     */
    public DominoList[] hands = {};
    public DominoPile pending = new DominoPile(0);
    /**
     * False until the first snapshot, so getWinner reports no winner for the empty hands before
     * it.
     */
    public boolean loaded;

    public RoomCounter(RoomScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void read(DataReader reader) {
        activeSeat = reader.readByte();
        // The seat count byte sizes hands, which the loop below fills; the read order must match
        // the snapshot.
        hands = new DominoList[reader.readByte()];
        center = Domino.read(reader);
        headDominoes = DominoList.fromBytes(reader.readBytes());
        tailDominoes = DominoList.fromBytes(reader.readBytes());
        for (int seat = 0; seat < hands.length; seat++) hands[seat] = DominoList.fromBytes(reader.readBytes());
        pending = new DominoPile(reader.readByte());
        loaded = true;
    }

    @Override
    public void play(int seat, Domino domino, boolean head) {
        DominoList hand = hands[seat];
        // Another seat's tiles are face down here, so when the tile is not found, one face-down
        // tile is taken out instead.
        hand.remove(hand.contains(domino) ? domino : Domino.FACE_DOWN);
        // Oriented before placing, since orient reads the current ends of the line.
        Domino placed = RoomRules.orient(this, domino, head);
        // The first tile becomes the center; later ones extend the chosen arm.
        if (center.equals(Domino.NONE)) center = placed;
        else (head ? headDominoes : tailDominoes).add(placed);
        // The turn moves to the next seat and wraps: with 4 seats, seat 3 passes to seat 0.
        activeSeat = (seat + 1) % hands.length;
        scheduler.post(new NoOpMarker());
    }

    @Override
    public void draw(int seat, Domino domino) {
        // The bone yard loses its last tile; it must not be empty here.
        pending.remove(pending.size() - 1);
        hands[seat].add(domino);
        scheduler.post(new NoOpMarker());
    }

    @Override
    public void pass(int seat) {
        activeSeat = seat;
        scheduler.post(new NoOpMarker());
    }

    @Override
    public int getActiveSeat() {
        return activeSeat;
    }

    @Override
    public int getSeatCount() {
        return hands.length;
    }

    @Override
    public DominoPile getPending() {
        return pending;
    }

    @Override
    public DominoList getHand(int seat) {
        return hands[seat];
    }

    @Override
    public Domino getCenter() {
        return center;
    }

    @Override
    public DominoList getHeadDominoes() {
        return headDominoes;
    }

    @Override
    public DominoList getTailDominoes() {
        return tailDominoes;
    }

    @Override
    public int getWinner() {
        // The lowest seat with an empty hand wins; -1 while no hand is empty or nothing is loaded.
        for (int seat = 0; seat < hands.length; seat++)
            if (loaded && hands[seat].isEmpty()) return seat;
        return -1;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
