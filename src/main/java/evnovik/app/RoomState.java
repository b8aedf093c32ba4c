package evnovik.app;

/**
 * A domino game as the controller and screens read it: the line of tiles on the table (the first
 * tile, the head arm and the tail arm, outward from it), each seat's hand, the bone yard and the seat
 * to move.
 */
public interface RoomState extends GameData {
    int getActiveSeat();

    int getSeatCount();

    /**
     * This is the bone yard that draw takes tiles from.
     */
    DominoPile getPending();

    DominoList getHand(int seat);

    /**
     * This is the first tile laid; the head and tail lists grow outward from it.
     */
    Domino getCenter();

    DominoList getHeadDominoes();

    DominoList getTailDominoes();

    /** The seat that has played its last tile, -1 while none has. */
    int getWinner();

    /** A seat plays a tile from its hand at the head or the tail end of the line. */
    void play(int seat, Domino domino, boolean head);

    /** A seat draws a tile from the bone yard (its face for the seat, face down for the others). */
    void draw(int seat, Domino domino);

    /** The seat to move can't play and there is nothing to draw: the turn passes to the given seat. */
    void pass(int seat);
}
