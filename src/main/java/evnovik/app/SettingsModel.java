package evnovik.app;

import java.util.List;

/**
 * The pictures game (memory pairs) as its rules, codecs and screen read it: the cards (face up or
 * down, seen once, the seat that found their pair), the seat whose turn it is, each seat's moves
 * and last pair, and the time gone in milliseconds.
 */
public interface SettingsModel extends GameData, AdapterHolder {
    SlotEntry getCell(int index);

    int getCellCount();

    void setEntries(List<Integer> pictures);

    BoardAnalyzer getPeer();

    /** The seat whose turn it is. */
    int getPhase();

    void togglePhase();

    /** The moves (pairs of picks) a seat made. */
    int getLevel(int seat);

    /**
     * Moves are pairs of picks, so one turn of two picks adds one.
     */
    void setLevel(int seat, int moves);

    /** The two cards of a seat's last move. */
    byte[] getMask(int seat);

    void setMask(int seat, byte[] pair);

    int getValue(int seat);

    void setValue(int seat, int value);

    int getPendingCount();

    /**
     * The time gone, in milliseconds.
     */
    void setPendingCount(int millis);
}
