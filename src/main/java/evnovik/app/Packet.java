package evnovik.app;

/**
 * The two-player hokm state: the hokm state for two seats, plus the draw. The phase runs from 0
 * (each seat puts two of its first five cards aside, up to phase 4) through 6 to 25 (the seats
 * draw in turn, the hakem first) to 26 (the tricks are played). A card of the deck is turned up for
 * the drawing seat, who keeps it or puts it aside and takes the next.
 */
public interface Packet extends MutableHokmState {
    /**
     * A byte holds every phase from 0 to 26. writeByte sets it.
     */
    byte getPhase();

    /**
     * Sets the phase.
     */
    void writeByte(byte phase);

    /**
     * The card turned up, EMPTY when none.
     */
    Card getLastMessage();

    /**
     * The number of cards put aside.
     */
    int getBufferSize();

    /**
     * Turns a card up.
     */
    void onSend(Card card);

    /**
     * Puts the card turned up aside.
     */
    void onStop();

    /**
     * The drawing seat takes the card turned up.
     */
    void onFlush();
}
