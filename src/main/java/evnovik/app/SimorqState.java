package evnovik.app;

/**
 * Simorq as the controller, the actions and the screen read it: the hakem (the bid's winner, -1
 * while the seats bid), the hokm (5 until the hakem's first card sets it), each team's total
 * (short) and points in this set (byte), the tricks played in the set, the hands, the trick on the
 * table, the bids (a ring from the first bidder, 50 no bid yet, 80 passed) and whether the game is
 * played with the two simorq cards (40 points a set, a widow of six) or without (33, four).
 */
public interface SimorqState extends GameData {
    /**
     * Team totals, index 0 or 1 (team = seat % 2).
     */
    short getShort(int index);

    void setValue(int index, short value);

    /**
     * Each team's points in this set.
     */
    byte getByte(int index);

    void setByte(int index, byte value);

    void addToByte(int index, int value);

    boolean isActive();

    byte getMode();

    void setMode(byte value);

    /**
     * Whether the hakem is known yet.
     */
    boolean hasPending();

    byte getPending();

    void setPending(byte value);

    byte getPhase();

    void setPhase(byte value);

    void resetIndex();

    /**
     * The bids, one per seat; getLastValue is the current bid, which the dialog offers from and
     * the hakem's target shows.
     */
    CircularByteBuffer getTimer();

    void setTimerValue(byte value);

    void resetTimer();

    void reset();

    /**
     * A seat's hand.
     */
    CardList getSlot(int index);

    void setSlot(int index, CardList slot);

    void putSlot(int index, CardList slot);

    void discard(Card card);

    Trick getHistory();

    void clearHistory();

    /**
     * True when the game is played with the two simorq cards.
     */
    boolean isEnabled();

    void setEnabled(boolean value);

    int getSize();
}
